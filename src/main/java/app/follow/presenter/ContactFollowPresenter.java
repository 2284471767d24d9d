/*
 * Runs the second-hand-room follow-up requests and reports each one to a FollowStateView. Each
 * method builds one RxJava chain: the request runs on the io scheduler and the callbacks arrive on
 * the Android main thread. The token call forwards a temporary token after checking the code and
 * the token. The modify and release calls send the caller's field map and return a boolean through
 * the view. The filter call returns option data, or null when nothing usable came back. Nothing is
 * stored in the presenter, so calls can be repeated or made in any order.
 */
package app.follow.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.FollowStateView;
import app.util.ResUtils;
import app.util.ToastUtils;

import java.util.Map;

/**
 * Presenter for contact follow-ups. It uses the modifySecondHandRoom, releaseSecondHandRoom and
 * secondHandRoomFilter endpoints and reports to FollowStateView.
 */
public class ContactFollowPresenter extends BasePresenter<FollowStateView> {

    /**
     * 请求临时Token
     */
    public void requestTempToken(String token){
        // This chain is subscribed directly, not through bindAutoDispose(). That is why onSuccess
        // checks isViewAttached before it touches the view.
        HttpUtil.getInstance().getApiService().getTempToken(token,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {

                    @Override
                    public void onFailure(String msg) {
                        // Only a toast is shown; the view is never told that the token request
                        // failed.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultEntity) {
                        if (!isViewAttached()){
                            return;
                        }
                        // The code is compared with 0 directly rather than through
                        // ResultCodeCheck. So a reply with code 0 but a null token is dropped
                        // without a callback, just like a reply with any other code.
                        if (resultEntity.getCode()==0 && resultEntity.getData().getToken()!=null){
                            getView().onTempToken(resultEntity.getData());
                        }
                    }
                });
    }

    /**
     * 修改跟进
     */
    public void modifyFollow(String token, Map<String,String> maps) {

        // The caller's map is sent unchanged to modifySecondHandRoom, together with the token.
        HttpUtil.getInstance().getApiService().modifySecondHandRoom(token,maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                        // On failure the loading flag is reset to false; the followed state is not
                        // touched.
                        getView().setFollowLoading(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        // The followed state is whatever checkCode returns for this reply's code
                        // and message.
                        getView().setFollowed(ResultCodeCheck.checkCode(resultEntity.getCode(),resultEntity.getMsg()));
                    }
                });
    }

    /**
     * 发布跟进
     */
    public void releaseFollow(String token, Map<String,String> maps) {

        HttpUtil.getInstance().getApiService().releaseSecondHandRoom(token,maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                        getView().setFollowLoading(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        // The release outcome is reported through setFollowLoading: true when
                        // checkCode passes, false when it does not.
                        getView().setFollowLoading(ResultCodeCheck.checkCode(resultEntity.getCode(),resultEntity.getMsg()));
                    }
                });
    }

    /**
     * 初始化跟进筛选选项
     */
    public void loadFilterOptions() {

        HttpUtil.getInstance().getApiService().secondHandRoomFilter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<FollowOptionBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                        // Passing null on failure lets the view handle a missing option set the
                        // same way whether the network failed or the code check did.
                        getView().showFollowOptions(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<FollowOptionBean> resultEntity) {
                        // Only a passing code check hands the data over; any other reply sends
                        // null.
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(),resultEntity.getMsg())){
                            getView().showFollowOptions(resultEntity.getData());
                        }else {
                            getView().showFollowOptions(null);
                        }
                    }
                });
    }

}
