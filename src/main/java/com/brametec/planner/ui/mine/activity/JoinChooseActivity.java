/*
 * Offers three ways into a team: scan a team QR code, join manually, or create a new team.
 * Scanning asks for camera and storage permissions, then opens CaptureActivity with request code
 * 1. onActivityResult decodes the returned text into a MyTeamBean and forwards its company fields
 * to JoinTeamActivity. The screen closes itself when an "is_audited" MessageEvent arrives on
 * EventBus.
 */
package com.brametec.planner.ui.mine.activity;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityJoinChooseBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.MyTeamBean;
import com.brametec.planner.widget.zxing.activity.CaptureActivity;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.PermissionUtils;
import app.util.ResUtils;
import com.yanzhenjie.permission.runtime.Permission;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：加入团队选择
 */
public class JoinChooseActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityJoinChooseBinding binding;

    /**
     * Time of the last accepted click; setOnClick ignores any click within 1000 ms of it.
     */
    public long lastClickTime = 0;

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityJoinChooseBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Registration lets getMessageEvent close this screen when an "is_audited" event is
        // posted.
        EventBus.getDefault().register(this);

        binding.include.subtitleView.setText(ResUtils.getString(R.string.join_title));

        binding.include.firstLayout.setOnClickListener(this::setOnClick);
        binding.llTeamJoin.setOnClickListener(this::setOnClick);
        binding.llPrivateJoin.setOnClickListener(this::setOnClick);
        binding.llAegeOwerJoin.setOnClickListener(this::setOnClick);

        showSuccessView();
    }

    @Override
    public void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程中执行
    public void getMessageEvent(MessageEvent event) {
        //退出当前页
        String type = event.getKey();
        if ("is_audited".equals(type)) {
            finish();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for request code 1 with result code 161 is handled; any other result is
        // ignored.
        if (requestCode == 1 && resultCode == 161) {//扫描页返回
            if (data == null) {
                showInfoToast("无扫描结果！");
                return;
            }
            String scanResult = data.getStringExtra("qr_scan_result");// 获取扫码结果
            Logger.i("扫描结果：\n" + scanResult);
            //结果处理
            if (scanResult != null && scanResult.startsWith("B")) {
                String base64result = scanResult.substring(1);//去掉开头标识
                String result;
                try {
                    // Base64.decode throws IllegalArgumentException on malformed input, which is
                    // reported as an invalid code.
                    result = new String(Base64.decode(base64result.getBytes(), Base64.DEFAULT));//base解码
                } catch (IllegalArgumentException e) {
                    showInfoToast("无效二维码，请确认后重试");
                    return;
                }
                Logger.i("解码结果：\n" + result);
                // Only decoded text that begins like a JSON object is parsed by Gson into
                // MyTeamBean; anything else counts as an invalid code.
                if (result.startsWith("{\"")) {//返回结果为json格式的字符串
                    Type type = new TypeToken<MyTeamBean>() {
                    }.getType();
                    MyTeamBean myTeamBean = new Gson().fromJson(result, type);
                    Logger.d(myTeamBean.getCompany() + "\n" + myTeamBean.getOpen_mid());

                    // The company name, company id and open_mid from the code are passed on, so
                    // JoinTeamActivity can target that team.
                    Intent intent = new Intent(JoinChooseActivity.this, JoinTeamActivity.class);
                    intent.putExtra("company", myTeamBean.getCompany());
                    intent.putExtra("company_id", myTeamBean.getCompany_id());
                    intent.putExtra("open_mid", myTeamBean.getOpen_mid());
                    startActivity(intent);
                } else {
                    showInfoToast("无效二维码，请确认后重试");
                }
            }
        }
    }

    public void setOnClick(View v) {
        // Clicks arriving within 1000 ms of the last accepted one are dropped, which keeps a
        // double tap from opening a screen twice.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        if (v.getId() == binding.include.firstLayout.getId()) {
            finish();
        } else if (v.getId() == binding.llTeamJoin.getId()) {
            //扫码
            PermissionUtils.getInstance().requestPermissionGroups(this,
                    this::openScanner, Permission.Group.CAMERA, Permission.Group.STORAGE);
        } else if (v.getId() == binding.llPrivateJoin.getId()) {
            // Manual join opens JoinTeamActivity without team extras, unlike the scan path.
            Intent getOtherIntent = new Intent(this, JoinTeamActivity.class);
            startActivity(getOtherIntent);
        } else if (v.getId() == binding.llAegeOwerJoin.getId()) {
            //创建团队
            Intent createTeamIntent = new Intent(this, CreateTeamActivity.class);
            startActivity(createTeamIntent);
        }
    }

    private void openScanner() {
        Intent intent = new Intent(JoinChooseActivity.this, CaptureActivity.class);
        startActivityForResult(intent, 1);// 打开扫描界面扫描二维码
    }
}
