/*
 * Handles the group QR-code flow for a TempTokenView. It fetches a temporary token, asks whether a
 * group already exists for a QR code, and uploads a QR code with its region details and start
 * time. Each request runs on the RxJava io scheduler and reports on the Android main thread. The
 * presenter keeps no state, so checkExists and submitQrCode do not depend on each other, and the
 * caller chooses their order.
 */
package app.follow.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.home.bean.GroupExistBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.TempTokenView;
import app.util.ResUtils;
import app.util.ToastUtils;

public class GroupPresenter extends BasePresenter<TempTokenView> {

    /**
     * 请求临时Token
     */
    public void requestTempToken(String token){
        // The token request is subscribed without bindAutoDispose(), so onSuccess first checks
        // that a view is still attached.
        HttpUtil.getInstance().getApiService().getTempToken(token,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultEntity) {
                        if (!isViewAttached()){
                            return;
                        }
                        // A token reaches the view only when the code is 0 and the token is not
                        // null; every other reply is dropped quietly.
                        if (resultEntity.getCode()==0 && resultEntity.getData().getToken()!=null){
                            getView().onTempToken(resultEntity.getData());
                        }
                    }
                });
    }

    /***
     * 检测该群是否已存在
     */
    public void checkExists(String token,String qrCode) {
        // The token and the QR code string are sent unchanged to isExists.
        HttpUtil.getInstance().getApiService().isExists(token,qrCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<GroupExistBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // Failure here only shows a toast, and the view gets no callback.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                    }

                    @Override
                    public void onSuccess(ResultEntity<GroupExistBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(),resultEntity.getMsg())){
                            // When the code check passes, the exist value from the reply goes to
                            // showError as it is. When the check fails, the view gets nothing.
                            getView().showError(resultEntity.getData().getExist());
                        }
                    }
                });
    }

    /**
     * 上传二维码信息
     */
    public void submitQrCode(String token, String name,
                             String province, String city,
                             String district, String qrCodeImg, String qrCode, String startTime) {
        // The eight arguments are forwarded to uploadQrCode in parameter order, and startTime
        // stays a string.
        HttpUtil.getInstance().getApiService().uploadQrCode(token, name,
                province,  city,  district, qrCodeImg, qrCode,  startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.failure_net));
                        // A network failure ends loading with false.
                        getView().setLoading(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        // The upload result becomes the loading flag: true when checkCode passes,
                        // false otherwise, so the view learns the outcome from setLoading alone.
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(),resultEntity.getMsg())){
                            getView().setLoading(true);
                        }else{
                            getView().setLoading(false);
                        }
                    }
                });
    }


}
