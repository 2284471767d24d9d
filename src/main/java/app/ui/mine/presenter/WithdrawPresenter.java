/*
 * Backs the withdrawal screen through a BankCardAddView: loadBankCards fills the card list,
 * verifyPassword checks the payment password, and submitWithdraw sends amount, password and card
 * id under the App token. Each request runs on the io scheduler with callbacks on the Android main
 * thread. The presenter does not chain verifyPassword and submitWithdraw; a passed check returns
 * the password through showAddResult, and submitWithdraw takes its own secPassword argument.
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
import app.mine.wallet.view.BankCardAddView;
import app.planner.core.ui.base.BasePresenter;
import app.util.ResUtils;
import app.util.ToastUtils;

/**
 * 余额提现：银行卡、支付密码校验、提交提现
 */
public class WithdrawPresenter extends BasePresenter<BankCardAddView> {

    public void loadBankCards() {
        HttpUtil.getInstance().getApiService().getMyBankCard(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<BankCardListBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // Unlike MyBankCardPresenter, a failed request shows no toast here; null
                        // stands for no cards in every path that does not deliver a list.
                        getView().showBankCardList(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<BankCardListBean> resultEntity) {
                        // The list is passed on only for an accepted code with non-null data; a
                        // rejected code or null data gives showBankCardList(null).
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg()) && resultEntity.getData() != null) {
                            getView().showBankCardList(resultEntity.getData().getCard_list());
                        } else {
                            getView().showBankCardList(null);
                        }
                    }
                });
    }

    /**
     * 校验支付密码，通过后把密码交给 showAddResult 用于提交提现
     */
    public void verifyPassword(String password) {
        HttpUtil.getInstance().getApiService().verificationPassword(App.getInstance().getToken(), password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_anomaly));
                        // The second argument to showAddResult changes meaning with the flag: with
                        // false it carries an error message, here the failure message; with true
                        // it carries the checked password.
                        getView().showAddResult(false, msg);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().showAddResult(true, password);
                        } else {
                            // A rejected check passes the server message rather than the password.
                            getView().showAddResult(false, resultEntity.getMsg());
                        }
                    }
                });
    }

    public void submitWithdraw(double money, String secPassword, String cardId) {
        HttpUtil.getInstance().getApiService().submitWithdraw(App.getInstance().getToken(), money, secPassword, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_anomaly));
                        // A failed request disables the add button after the toast, while
                        // onSuccess sets it to checkCode's verdict, so this flag is the only
                        // withdrawal outcome the view receives.
                        getView().setAddButtonEnabled(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        getView().setAddButtonEnabled(ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg()));
                    }
                });
    }
}
