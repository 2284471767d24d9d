/*
 * Loads the signed-in user's team record from the server and either shows the company name, phone
 * and address or, when the reply has no company id, sends the user to JoinChooseActivity. initData
 * reads the intent flag and the stored leader flag and then calls loadTeamInfo. That request's
 * result feeds showCompanyInfo, which sets companyId, openMid and isLeader, and the QR image click
 * later passes these on. The quit button opens a confirmation, then calls quitTeam. A passing
 * result code there ends in navigateToJoinChoose, which posts MessageEvent 1091 and finishes. The
 * back key and the toolbar back button share setViewClick, so both honour backToHomepage.
 */
package com.brametec.planner.ui.mine.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityMyTeamBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.MyTeamBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.EventBus;

/**
 * Shows the user's company or team. It has no presenter, so both requests are made here, keyed by
 * token.
 */
public class MyTeamActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * When the "back_homepage" intent extra is true, leaving the page calls navigateToMain instead
     * of only finishing.
     */
    public boolean backToHomepage = false;
    /**
     * Starts from the stored "is_leader" preference and is overwritten by the server value in
     * showCompanyInfo; only "1" shows the QR image.
     */
    public String isLeader;
    /**
     * Set only when the server marks the user as leader; it is passed to QrCodeActivity as
     * "open_mid".
     */
    public String openMid;
    /**
     * Stays null until a response carries a non-empty company id, and the QR image click does
     * nothing until then.
     */
    public String companyId;
    public String token;

    public ActivityMyTeamBinding binding;

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(ResUtils.getString(2131820999));
        // All four listeners go to setViewClick, which tells the views apart by id.
        binding.toolbar.firstLayout.setOnClickListener(this::setViewClick);
        binding.image.setOnClickListener(this::setViewClick);
        binding.container.setOnClickListener(this::setViewClick);
        binding.button.setOnClickListener(this::setViewClick);
    }

    @Override
    public void initData() {
        backToHomepage = getIntent().getBooleanExtra("back_homepage", false);
        isLeader = SharedPrefsUtils.getString2("is_leader", "");
        // token holds the App token; it is the only argument to both companyMyTeam and quitTeam.
        token = App.getInstance().getToken();
        // Needs the token read just above, because companyMyTeam is keyed by it.
        loadTeamInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Routing the back key through the toolbar's click keeps a single exit path, so
            // backToHomepage decides between home and finish; returning true stops the default
            // back handling.
            binding.toolbar.firstLayout.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e("onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("onResume()");
        // Clears any progress dialog that is still showing when the page returns to the
        // foreground.
        dismissProgressDialog();
    }

    public void setViewClick(View view) {
        if (view.getId() == binding.toolbar.firstLayout.getId()) {              // 返回
            if (backToHomepage) {
                navigateToMain();
            } else {
                finish();
            }
        } else if (view.getId() == binding.image.getId()) {
            // companyId is empty before loading ends, after a failed load, or when the reply had
            // no company, and in those cases the tap is ignored.
            if (!TextUtils.isEmpty(companyId)) {
                Intent intent = new Intent(MyTeamActivity.this, QrCodeActivity.class);
                intent.putExtra("open_mid", openMid);
                // The company name is read back from the text already shown in textSecond, not
                // from a stored field.
                intent.putExtra("company", binding.textSecond.getText().toString().trim());
                intent.putExtra("company_id", companyId);
                startActivity(intent);
            }
        } else if (view.getId() == binding.container.getId()) {
            startActivity(new Intent(MyTeamActivity.this, QrCodeActivity.class));
        } else if (view.getId() == binding.button.getId()) {         // 取消加入
            // Quitting runs only from the dialog's confirm callback; onConfirmQuit ignores the
            // dialog and button arguments.
            showConfirm("确认取消加入？", this::onConfirmQuit);
        }
    }

    private void onConfirmQuit(DialogInterface dialog, int which) {
        quitTeam();
    }


    /**
     * A transport failure shows a fixed toast and ignores msg. On a reply, checkCode decides: a
     * pass leaves for JoinChooseActivity, and anything else shows the server message.
     */
    public void quitTeam() {
        HttpUtil.getInstance().getApiService().quitTeam(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        showToast(ResUtils.getString(2131821027));
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> t) {
                        if (ResultCodeCheck.checkCode(MyTeamActivity.this, t.getCode(), t.getMsg())) {
                            navigateToJoinChoose();
                        } else {
                            showInfoToast(t.getMsg());
                        }
                    }
                });
    }

    /**
     * Both the failure path and a failed code check call showSuccessView, so the page leaves its
     * loading state with the layout's default texts. Only a passing reply reaches showCompanyInfo.
     */
    public void loadTeamInfo() {
        HttpUtil.getInstance().getApiService().companyMyTeam(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<MyTeamBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        showSuccessView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<MyTeamBean> t) {
                        if (ResultCodeCheck.checkCode(MyTeamActivity.this, t.getCode(), t.getMsg())) {
                            showCompanyInfo(t.getData());
                        } else {
                            showSuccessView();
                        }
                    }
                });
    }

    public void showCompanyInfo(MyTeamBean myTeamBean) {
        // An empty company id means the user belongs to no team, and the else branch redirects to
        // JoinChooseActivity instead of filling the views.
        if (!TextUtils.isEmpty(myTeamBean.getCompany_id())) {
            companyId = myTeamBean.getCompany_id();
            binding.textSecond.setText(myTeamBean.getCompany());
            binding.textThird.setText("联系电话：" + myTeamBean.getPhone());
            binding.textFirst.setText("公司地址：" + myTeamBean.getAddress());
            isLeader = myTeamBean.getIs_leader();

            // Leaders get the QR image and openMid. For other users, constraintLayout is shown
            // only when checked is non-empty and not "1": for example "0" shows it, while "1" or
            // "" leaves it hidden.
            if (TextUtils.equals(isLeader, "1")) {
                binding.image.setVisibility(View.VISIBLE);
                openMid = myTeamBean.getOpen_mid();
                companyId = myTeamBean.getCompany_id();
            } else if (!TextUtils.isEmpty(myTeamBean.getChecked()) && !TextUtils.equals(myTeamBean.getChecked(), "1")) {
                binding.constraintLayout.setVisibility(View.VISIBLE);
            }
            // The same event is posted by navigateToJoinChoose, so listeners receive 1091
            // whichever way the load ends.
            EventBus.getDefault().post(new MessageEvent(1091));
            showSuccessView();
        } else {
            navigateToJoinChoose();
        }
    }

    /**
     * Finishing after the start removes this page from the back stack, so back from
     * JoinChooseActivity does not return here.
     */
    public final void navigateToJoinChoose() {
        EventBus.getDefault().post(new MessageEvent(1091));
        Intent intent = new Intent(MyTeamActivity.this, JoinChooseActivity.class);
        MyTeamActivity.this.startActivity(intent);
        finish();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        // Assigns the field while returning it, so every later view access goes through binding.
        return binding = ActivityMyTeamBinding.inflate(getLayoutInflater());
    }
}
