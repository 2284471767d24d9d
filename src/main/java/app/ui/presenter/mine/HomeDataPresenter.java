/*
 * Loads the acode, an advert, the recommended house list and the team data for a MyTeamView, and
 * shares selected houses. Every method follows the same chain: build the call from HttpUtil's API
 * service, run it on the io scheduler, observe on the main thread, bind it with bindAutoDispose,
 * and split the outcome in a BaseObserver. Three of the five calls pass the token held by
 * App.getInstance(). Each method maps its failures to its own view signal: a null value,
 * showRecommendFailed, setRefreshing(false) or a toast.
 */
package app.ui.presenter.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.home.bean.AcodeBean;
import com.brametec.planner.ui.home.bean.AdvertBean;
import com.brametec.planner.ui.mine.bean.MyTeamBean;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.MyTeamView;
import app.util.ResUtils;
import app.util.ToastUtils;

public class HomeDataPresenter extends BasePresenter<MyTeamView> {


    public HomeDataPresenter() {
    }

    /**
     * 获取Acode
     */
    public void requestAcode(String scene, String page) {

        // Requests the acode for the given scene and page, with a fixed middle argument. On
        // success the view gets only the acode string taken out of the returned bean, not the bean
        // itself.
        HttpUtil.getInstance()
                .getApiService()
                .getAcode(scene, 1, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<AcodeBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // showAcode gets the acode on success and null on every failure, so the
                        // view must treat null as the error case.
                        getView().showAcode(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<AcodeBean> resultBean) {

                        if (ResultCodeCheck.checkCode(resultBean.getCode(), resultBean.getMsg())) {

                            getView().showAcode(resultBean.getData().getAcode());
                        } else {
                            getView().showAcode(null);
                        }
                    }
                });
    }


    /**
     * 获取广告图
     */
    public void requestAdvert() {


        // Asks for the adverts of the "business_top" slot and passes null as the first argument.
        HttpUtil.getInstance()
                .getApiService()
                .advertising(null, "business_top")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<AdvertBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showAdvert(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<AdvertBean> resultBean) {

                        // The code is compared with 0 directly rather than through
                        // ResultCodeCheck.checkCode, so the message is not passed on. Any non-zero
                        // code yields showAdvert(null), the same as a failed request.
                        if (resultBean.getCode() == 0) {
                            getView().showAdvert(resultBean.getData());
                        } else {
                            getView().showAdvert(null);
                        }
                    }
                });
    }

    /**
     * Loads the recommended houses for the current token, and the two empty strings and the
     * trailing 1 and 0 are fixed arguments. A failed request and a rejected code both end in
     * showRecommendFailed.
     */
    public void requestRecommendHouseList() {

        HttpUtil.getInstance().getApiService()
                .recommendHouseList(App.getInstance().getToken(), "", "", 1, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<RecommendHouseListBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showRecommendFailed();
                    }

                    @Override
                    public void onSuccess(ResultEntity<RecommendHouseListBean> resultBean) {

                        if (ResultCodeCheck.checkCode(resultBean.getCode(), resultBean.getMsg())) {
                            getView().showRecommendHouses(resultBean.getData());
                        } else {
                            getView().showRecommendFailed();
                        }
                    }
                });

    }


    /**
     * 分享房源
     *
     * @param houseIds 房源id
     * @param adId     广告id
     */
    public void shareHouses(String[] houseIds, String adId) {


        // Sends the selected house ids together with the chosen ad id.
        HttpUtil.getInstance()
                .getApiService()
                .houseMangerShare(App.getInstance().getToken(), houseIds, adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        // setRefreshing carries the share outcome in this method: true only when
                        // the code check passes, false for a failed request or a rejected code.
                        getView().setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultBean) {

                        if (ResultCodeCheck.checkCode(resultBean.getCode(), resultBean.getMsg())) {

                            getView().setRefreshing(true);
                        } else {
                            getView().setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * Loads the team for the current token. A failed request only shows a toast and a rejected
     * code does nothing, so showMyTeam is called only with data that passed the code check.
     */
    public void requestMyTeam() {

        HttpUtil.getInstance()
                .getApiService()
                .companyMyTeam(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<MyTeamBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.error_server));
                    }

                    @Override
                    public void onSuccess(ResultEntity<MyTeamBean> resultBean) {

                        if (ResultCodeCheck.checkCode(resultBean.getCode(), resultBean.getMsg())) {

                            getView().showMyTeam(resultBean.getData());
                        }
                    }
                });
    }

}
