/*
 * Runs the sample-room follow-up requests and reports each result to a FollowStatusView. Every
 * method sends one request on the RxJava io scheduler and handles the reply on the Android main
 * thread. The token call forwards a temporary token only after checking the code and the token.
 * modifyFollow reports both of its outcomes through setFollowed, and releaseFollow reports both
 * through setFollowLoading. The filter call gives the view the data or null. No fields are kept,
 * so each call stands alone and the calls can be made in any order.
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
import app.home.FollowStatusView;
import app.util.ResUtils;
import app.util.ToastUtils;

import java.util.Map;

/**
 * Presenter for project follow-ups. It uses the modifySampleRoom, releaseSampleRoom and
 * sampleRoomFilter endpoints and reports to FollowStatusView.
 */
public class ProjectFollowPresenter extends BasePresenter<FollowStatusView> {

    /**
     * 请求临时Token
     */
    public void requestTempToken(String token){
        // This chain is not bound through bindAutoDispose(); the attachment check in onSuccess
        // protects the view.
        HttpUtil.getInstance().getApiService().getTempToken(token,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {

                    @Override
                    public void onFailure(String msg) {
                        // The failure path shows a toast and nothing else, so the view gets no
                        // token callback.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultEntity) {
                        if (!isViewAttached()){
                            return;
                        }
                        // Example: code 0 with a non-null token calls onTempToken. Code 0 with a
                        // null token, or a code of 1, ends without any callback.
                        if (resultEntity.getCode()==0 && resultEntity.getData().getToken()!=null){
                            getView().onTempToken(resultEntity.getData());
                        }
                    }
                });
    }

    //修改跟进
    public void modifyFollow(String token, Map<String,String> maps) {

        // The token and the caller's map are sent to modifySampleRoom unchanged.
        HttpUtil.getInstance().getApiService().modifySampleRoom(token,maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                        // In this presenter a failed modify reports setFollowed(false), so both
                        // outcomes of the modify call reach the same method.
                        getView().setFollowed(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        // On a reply, the followed flag is the checkCode result for its code and
                        // message.
                        getView().setFollowed(ResultCodeCheck.checkCode(resultEntity.getCode(),resultEntity.getMsg()));
                    }
                });
    }

    //发布跟进
    public void releaseFollow(String token,Map<String,String> maps) {

        // The release request also sends the caller's map as it is, with the token.
        HttpUtil.getInstance().getApiService().releaseSampleRoom(token,maps)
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
                        // Failure passes false through setFollowLoading, and success passes the
                        // checkCode result the same way.
                        getView().setFollowLoading(ResultCodeCheck.checkCode(resultEntity.getCode(),resultEntity.getMsg()));
                    }
                });
    }

    //初始化跟进筛选选项
    public void loadFilterOptions() {

        HttpUtil.getInstance().getApiService().sampleRoomFilter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<FollowOptionBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                        // A failed request still gives the view a callback, with null in place of
                        // the options.
                        getView().showFollowOptions(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<FollowOptionBean> resultEntity) {
                        // When the code check passes the view gets the reply data; otherwise it
                        // gets null, as on failure.
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(),resultEntity.getMsg())){
                            getView().showFollowOptions(resultEntity.getData());
                        }else {
                            getView().showFollowOptions(null);
                        }
                    }
                });
    }

}
