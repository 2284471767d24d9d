/*
 * Submits a follow-up record for a client and loads what the follow-up screen needs: two option
 * lists and a temporary token. Each method builds one request on HttpUtil's API service, runs it
 * on the RxJava io scheduler and handles the result on the Android main thread. Results go to
 * MineFollowView: the submit outcome as a boolean to setFollowLoading, options through
 * showFollowOptions and showFollowOptionList, and the token through showTempToken. The submit and
 * option requests are bound to the presenter lifecycle with bindLifecycle. The token request is
 * not, and checks isViewAttached instead. The methods share no state, so they can be called in any
 * order.
 */
package app.house.follow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.client.view.MineFollowView;
import app.util.ResUtils;
import app.util.ToastUtils;

public class FollowPresenter extends BasePresenter<MineFollowView> {
    /**
     * 发送跟进数据
     */
    public void addFollowRecord(String clientId, String level, String mode, String content, String nextTime
            , String[] images, String question) {
        // The session token is read from App for each call, and all the other arguments, including
        // the images array, are forwarded as given without checks here.
        HttpUtil.getInstance().getApiService().addFollowRecord(App.getInstance().getToken(), clientId, level,
                mode, content, nextTime, images, question)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        // The view gets a boolean: true only when ResultCodeCheck accepts the
                        // code, and false both for a rejected code and for a failed call.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            getView().setFollowLoading(true);
                        } else {
                            getView().setFollowLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().setFollowLoading(false);
                    }
                });
    }

    public void requestTempToken() {
        // This chain has no bindLifecycle step, so a response can arrive after the view is gone;
        // the isViewAttached guard in onSuccess handles that. The literal 2 is passed through
        // unchanged.
        HttpUtil.getInstance().getApiService().getTempToken(App.getInstance().getToken(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> entity) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Success is judged here by code 0 directly, not through ResultCodeCheck.
                        // A null token, or any other code, leads to no view call and no message.
                        if (entity.getCode() == 0 && entity.getData().getToken() != null) {
                            getView().showTempToken(entity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The toast goes through ToastUtils rather than the view, so it does not
                        // depend on an attached view.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.net_error));
                    }
                });
    }


    /**
     * 请求跟进等级
     */
    public void loadFollowLevel() {
        HttpUtil.getInstance().getApiService().requestFollowLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<FollowOptionBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<FollowOptionBean> entity) {
                        // Options reach the view only when the code is accepted and the payload is
                        // non-null. A failure reaches onFailure, which is empty, so the view gets
                        // no call at all.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            if (entity.getData() != null) {
                                getView().showFollowOptions(entity.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 跟进类型
     */
    public void loadFollowType() {
        HttpUtil.getInstance().getApiService().requestFollowType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<FollowOptionBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<FollowOptionBean> entity) {
                        // This has the same checks as loadFollowLevel, with the same
                        // FollowOptionBean payload type, but the result goes to
                        // showFollowOptionList instead.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            if (entity.getData() != null) {
                                getView().showFollowOptionList(entity.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }


}
