/*
 * Fetches the user's bank cards with the token from App and hands them to a BankCardListView. The
 * request runs on the io scheduler and its callbacks run on the Android main thread, so the view
 * methods are called on the UI thread.
 */
package app.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.BankCardListBean;

import api.callback.BaseObserver;
import app.mine.wallet.view.BankCardListView;
import app.planner.core.ui.base.BasePresenter;
import app.util.ResUtils;
import app.util.ToastUtils;

/**
 * 我的银行卡列表
 */
public class MyBankCardPresenter extends BasePresenter<BankCardListView> {

    public void loadBankCards() {
        HttpUtil.getInstance().getApiService().getMyBankCard(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<BankCardListBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failed request shows the network-anomaly toast and then falls back to
                        // the same empty callback used for a rejected response.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_anomaly));
                        getView().onBankCardsEmpty();
                    }

                    @Override
                    public void onSuccess(ResultEntity<BankCardListBean> resultEntity) {
                        // Cards are shown only when checkCode accepts the code and data is
                        // non-null; a rejected code and null data both end in onBankCardsEmpty.
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg()) && resultEntity.getData() != null) {
                            getView().showBankCards(resultEntity.getData().getCard_list());
                        } else {
                            getView().onBankCardsEmpty();
                        }
                    }
                });
    }
}
