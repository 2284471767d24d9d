/*
 * Loads recommended houses for an area and a keyword and passes them to a RecommendListView. The
 * request runs on the IO scheduler, is delivered on the main thread, and passes through
 * bindLifecycle() before subscribing.
 */
package app.mine.recommend.presenter;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.view.home.RecommendListView;
import app.util.ResUtils;
import app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecommendHousePresenter extends BasePresenter<RecommendListView> {

    public void loadRecommendHouses(String areaId, String keyword) {
        // The token comes from the App singleton rather than from the caller, and the last
        // argument is always 0 here, so callers cannot change it.
        HttpUtil.getInstance().getApiService().recommendHouseList(App.getInstance().getToken(), areaId, keyword, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new BaseObserver<ResultEntity<RecommendHouseListBean>>() {
            @Override
            public void onFailure(String msg) {
                // Only a toast is shown; the view is not notified, unlike the failure handling in
                // RoomListPresenter.
                ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
            }

            @Override
            public void onSuccess(ResultEntity<RecommendHouseListBean> resultEntity) {
                // If checkCode returns false, nothing reaches the view and no error state is
                // shown.
                if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                    RecommendHousePresenter.this.getView().showRecommendList(resultEntity.getData());
                }
            }
        });
    }
}
