/*
 * Shows an invite screen and, when its share view is tapped, opens a one-key share panel. The
 * panel carries an invite link built from the stored open_mid value and the app logo. The share
 * content and its bitmap are built on the first tap, reused on later taps, and the bitmap is
 * recycled in onDestroy.
 */
package com.brametec.planner.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityInviteBrokerBinding;
import com.brametec.planner.ui.base.BaseActivity;

import app.share.listener.ShareActionListener;
import app.share.ShareContent;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;

/**
 * 功能描述：邀请经纪人
 */
public class InviteBrokerActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityInviteBrokerBinding binding;

    /**
     * Built in initData; it has to be set before the first share tap, because the share content
     * captures it then.
     */
    public String shareUrl;
    public ShareContent shareContent;
    /**
     * Same bitmap as the one inside shareContent, kept so onDestroy can recycle it.
     */
    public Bitmap qrBitmap = null;

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityInviteBrokerBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        binding.include.subtitleView.setText(R.string.invite_join);
        binding.include.firstLayout.setOnClickListener(this::onBackClick);
        binding.rlv.setOnClickListener(this::onShareClick);
    }

    @Override
    public void initData() {
        String openMid = SharedPrefsUtils.getString2("open_mid", "");
        shareUrl = "https://m.broker-hub.example/agent-register?invite_code=" + openMid;
        // The rate text is filled with "0" but the view is hidden right after.
        binding.rv.setText(String.format(ResUtils.getString(R.string.jieban_chenggonglv), "0"));
        binding.rv.setVisibility(View.GONE);

        showSuccessView();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Built only on the first tap, so repeated shares reuse one bitmap instead of decoding the
        // logo again.
        if (shareContent == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(App.getAppContext().getResources(), R.drawable.logo_icon);
            qrBitmap = bitmap;
            shareContent = new ShareContent("一键报备快速结佣", "注册星港经纪人，高效去化房源，3天在线结佣金", shareUrl, bitmap);
        }
        oks.setShareContentCustomizeCallback(shareContent);

        oks.setCallback(new ShareActionListener());
        oks.show(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycled and cleared, so the bitmap decoded for sharing is released with the screen.
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
