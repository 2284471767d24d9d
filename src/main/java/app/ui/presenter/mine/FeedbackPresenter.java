/*
 * Drives a TempTokenView through two network calls: one fetches a temporary token and the other
 * submits user feedback. Each call is built from the shared HttpUtil API service. The request runs
 * on the RxJava io scheduler and the result is delivered on the Android main thread, where a
 * BaseObserver splits it into onFailure and onSuccess. In both calls a failure shows the server
 * error toast, and a success reaches the view only after the server result code is checked.
 */
package app.ui.presenter.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.TempTokenView;
import app.util.ResUtils;
import app.util.ToastUtils;

public class FeedbackPresenter extends BasePresenter<TempTokenView> {

    public FeedbackPresenter() {
    }

    /**
     * Requests a temporary token for the given token, and the second argument is a fixed value
     * sent on every call. This chain has no bindAutoDispose step, so the isViewAttached check in
     * onSuccess is what keeps a detached view from being called.
     */
    public void requestTempToken(String token) {
        HttpUtil.getInstance().getApiService()
                .getTempToken(token, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failed request only shows the toast and never calls the view, so the
                        // view keeps whatever token state it had.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.error_server));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultBean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Here the code is compared with 0 directly rather than through
                        // ResultCodeCheck. The view is updated only when the code is 0 and the
                        // returned token is non-null, and any other case leaves it unchanged with
                        // no message.
                        if (resultBean.getCode() == 0) {
                            if (resultBean.getData().getToken() != null) {
                                getView().showTempToken(resultBean.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 提交反馈
     *
     * @param option      反馈选项
     * @param fcontent    反馈内容
     * @param phone       联系方式
     * @param screenshots 截图
     */
    public void submitFeedback(int[] option, String fcontent, String phone, String[] screenshots) {

        // Sends the feedback with a fixed leading value, the chosen option ids, the text, the
        // contact and the screenshot list. bindAutoDispose from BasePresenter wraps the chain, so
        // the subscription is disposed through that binding.
        HttpUtil.getInstance()
                .getApiService()
                .submitFeedback(1, option, fcontent, phone, screenshots)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.error_server));
                        getView().setFeedbackResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultBean) {

                        // setFeedbackResult reports the submit outcome here: true only when the code
                        // check passes, false on any failure.
                        if (ResultCodeCheck.checkCode(resultBean.getCode(), resultBean.getMsg())) {
                            getView().setFeedbackResult(true);
                        } else {
                            getView().setFeedbackResult(false);
                        }
                    }
                });
    }
}
