/*
 * Handles a tap on a property ad. It first reports the click to the server in the background. It
 * then opens either a web page or a property detail screen, depending on the ad's jump type. The
 * click is recorded before any check, so it is sent even when no screen opens.
 */
package app.util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.home.activity.HtmlActivity;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;

import api.callback.BaseObserver;

import com.orhanobut.logger.Logger;


/**
 * 楼盘广告点击跳转
 */

public class HouseJumpUtils {
    /**
     * 处理跳转到楼盘
     * @param context 上下文
     * @param houseBean 楼盘信息对象
     */
    public static void jumpToHouse(Context context, HouseBean houseBean){
        // The report is fired without waiting for it and its outcome is ignored, so navigation
        // never depends on it succeeding.
        recordAdClick(houseBean.getId());

        // Only a jump type of exactly "1" goes to the link. Null or any other value, such as "2",
        // falls to the detail branch.
        if("1".equals(houseBean.getJump_type())){//点击的是楼盘广告，链接跳转
            // An empty or null link does nothing and shows no toast, unlike the detail branch.
            if(!TextUtils.isEmpty(houseBean.getLink())){
                Intent intent = new Intent(context, HtmlActivity.class);
                intent.putExtra("html_url", houseBean.getLink());
                intent.putExtra("html_title", houseBean.getTitle());
                intent.putExtra("html_interaction",true);
                context.startActivity(intent);
            }
        }else{//其他类型，跳转楼盘详情
            // The detail screen is keyed by the jump id, not by the ad id used for the click
            // report.
            String houseId = houseBean.getJump_id();
            if(!TextUtils.isEmpty(houseId)){
                Intent intent = new Intent(context, HouseDetailActivity.class);
                intent.putExtra("house_id", houseId);
                context.startActivity(intent);
            }else{
                Logger.e("houseId cannot be null");
                // Only this failure path gives the user any feedback.
                ToastUtils.showShortToast("无效楼盘");
            }
        }
    }

    //记录广告点击量
    public static void recordAdClick(String adId) {
        // The request runs on the io scheduler and delivers to the main thread; both callbacks are
        // empty, so the result has no effect.
        HttpUtil.getInstance().getApiService().adClick(adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> value) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        //Ignore
                    }
                });
    }
}
