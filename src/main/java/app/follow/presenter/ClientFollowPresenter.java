/*
 * Runs the lease-room follow-up requests and reports each result to the attached FollowView. Every
 * public method starts one call on the shared API service, runs it on the RxJava io scheduler and
 * takes the reply on the Android main thread, where the view can be updated. requestTempToken
 * passes a temporary token on only when the response is good. modifyFollow and releaseFollow send
 * a field map built by the caller and give the view a boolean. loadFilterOptions gives the view
 * either the option data or null. The presenter keeps no state between calls, so the methods can
 * run in any order.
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
import app.home.FollowView;
import app.util.ResUtils;
import app.util.ToastUtils;

import java.util.Map;

/**
 * Presenter for client follow-ups. It uses the modifyLeaseRoom, releaseLeaseRoom and
 * leaseRoomFilter endpoints and reports to FollowView.
 */
public class ClientFollowPresenter extends BasePresenter<FollowView> {

    public void requestTempToken(String token){
        // The second argument is passed as it is. Unlike the other three requests, this chain does
        // not go through bindAutoDispose(); the isViewAttached check in onSuccess guards the view
        // instead.
        HttpUtil.getInstance().getApiService().getTempToken(token,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {

                    @Override
                    public void onFailure(String msg) {
                        // Failure only shows the generic network-failure toast, so the view gets
                        // no onTempToken call at all.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultEntity) {
                        if (!isViewAttached()){
                            return;
                        }
                        // Both conditions must hold. For example, code 0 with a token reaches
                        // onTempToken. Code 0 with a null token, or any non-zero code, ends with
                        // no callback.
                        if (resultEntity.getCode()==0 && resultEntity.getData().getToken()!=null){
                            getView().onTempToken(resultEntity.getData());
                        }
                    }
                });
    }

    //修改跟进
    public void modifyFollow(String token, Map<String,String> maps) {

        // The map goes to modifyLeaseRoom exactly as the caller built it; no keys are checked or
        // added here.
        HttpUtil.getInstance().getApiService().modifyLeaseRoom(token,maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                        // Failure clears the view's loading state with false, while success
                        // reports through setFollowed instead.
                        getView().setFollowLoading(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        // ResultCodeCheck.checkCode takes the response code and message, and its
                        // boolean becomes the followed state.
                        getView().setFollowed(ResultCodeCheck.checkCode(resultEntity.getCode(),resultEntity.getMsg()));
                    }
                });
    }

    //发布跟进
    public void releaseFollow(String token,Map<String,String> maps) {

        HttpUtil.getInstance().getApiService().releaseLeaseRoom(token,maps)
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
                        // Success passes the checkCode result to setFollowLoading. The view gets
                        // true when the check passes and false otherwise, which is the same call
                        // failure makes with false.
                        getView().setFollowLoading(ResultCodeCheck.checkCode(resultEntity.getCode(),resultEntity.getMsg()));
                    }
                });
    }

    //初始化跟进筛选选项
    public void loadFilterOptions() {

        HttpUtil.getInstance().getApiService().leaseRoomFilter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<FollowOptionBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                        // Null tells the view that no options arrived, so it still gets a callback
                        // when the request fails.
                        getView().showFollowOptions(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<FollowOptionBean> resultEntity) {
                        // A failed code check also sends null, so showFollowOptions receives
                        // either the data or null on every reply path.
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(),resultEntity.getMsg())){
                            getView().showFollowOptions(resultEntity.getData());
                        }else {
                            getView().showFollowOptions(null);
                        }
                    }
                });
    }

}
