/*
 * Loads follow-up type options and saves a client's profile fields for FollowView. Each is one
 * lifecycle-bound RxJava request executed on the io scheduler, with its result handled on the main
 * thread. loadInfoType sends both a rejected code and a transport failure to showLoadError.
 * updateInfo reports its outcome as a boolean through setSaveResult. The two methods share no
 * state.
 */
package app.house.follow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.client.bean.FollowOptionBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.client.view.FollowView;
import app.util.ResUtils;

public class InfoPresenter extends BasePresenter<FollowView> {
    /**
     * 请求跟进基础参数：类型
     */
    public void loadInfoType() {
        HttpUtil.getInstance().getApiService().requestInfoType().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<FollowOptionBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<FollowOptionBean> entity) {
                        // An accepted code passes getData() to showFollowOption without a null
                        // check. A rejected code takes the same error path as a transport failure.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            getView().showFollowOption(entity.getData());
                        } else {
                            getView().showLoadError();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showLoadError();
                    }
                });
    }

    /**
     * 更新信息
     */
    public void updateInfo(String token,
                           String clientId,
                           String idCard,
                           String liveArea,
                           double longitude,
                           double latitude,
                           String workArea,
                           String memoName,
                           String sex,
                           String[] familyIncome,
                           String[] ageGroup,
                           String[] maritalStatus,
                           String[] familyMember,
                           String[] jobPosition,
                           String hasSocialSecurity,
                           String[] education,
                           String[] tradeTimes) {
        // Here the session token is a parameter, not read from App as in addFollowRecord, so the
        // caller must supply it. Arguments pass by position: longitude and latitude are the only
        // numeric values, and the multi-choice fields are String arrays.
        HttpUtil.getInstance().getApiService().
                requestInfoUpdate(token, clientId, idCard, liveArea, longitude, latitude, workArea, memoName, sex,
                        familyIncome, ageGroup, maritalStatus, familyMember, jobPosition, hasSocialSecurity,
                        education, tradeTimes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> objectResultEntity) {
                        // The save result mirrors the outcome: true only when ResultCodeCheck
                        // accepts the code.
                        getView().setSaveResult(ResultCodeCheck.checkCode(objectResultEntity.getCode(), objectResultEntity.getMsg()));
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On a transport failure the generic network error is shown and the save
                        // result is reported as false.
                        getView().showMessage(ResUtils.getString(R.string.net_error));
                        // showMessage comes before setSaveResult, so the error text is already
                        // displayed when the view handles the false result.
                        getView().setSaveResult(false);
                    }
                });
    }
}
