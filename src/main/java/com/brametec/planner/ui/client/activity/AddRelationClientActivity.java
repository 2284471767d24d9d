/*
 * Collects a name, a mobile number, one relation label from a three-option grid and a relation
 * type picked in a bottom popup, then sends them in a single request for the client id passed in
 * the starting Intent. initView wires the toolbar, the phone listener and a four-column grid, and
 * initData reads client_id, fills the grid and attaches the click handlers. Submitting checks the
 * fields in a fixed order, shows progress and fires the request. The screen closes with RESULT_OK
 * only when the response code passes ResultCodeCheck. relationType starts at "2" and changes only
 * when the popup sets "0" or "1".
 */
package com.brametec.planner.ui.client.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityAddRelationClientBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.adapter.IntentionUpdateAdapter;
import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.home.bean.RecommendResult;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.DensityUtil2;
import app.util.PhoneUtils;


import java.util.ArrayList;
import java.util.List;

/**
 * 创建关联客户
 */
public class AddRelationClientActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * getViewBinding stores the inflated binding here, and every other method reaches its views
     * through this field.
     */
    public ActivityAddRelationClientBinding binding;

    public String intentionTag;
    public String phone;
    /**
     * Sent as-is unless the popup replaces it with "0" or "1"; submit never validates it because
     * it always has a value.
     */
    public String relationType = "2";
    public String clientId;
    public String clientName;

    public PopupWindow relationPopup;

    public IntentionUpdateAdapter intentionAdapter;
    /**
     * Pixel value converted from 9dp, used as the popup's vertical offset from the bottom edge.
     */
    public final int popupOffset = DensityUtil2.dp(9.0f);
    /**
     * Array order sets the ids built in initData: "子女" becomes "1", "夫妻" "2", "父母" "3".
     */
    public final String[] relationNames = {"子女", "夫妻", "父母"};
    public final List<FollowOptionBean.LevelListBean> levelList = new ArrayList<>();

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText("添加关联客户");
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        // The phone field is updated on every text change, and submitRelation validates this field
        // rather than reading the input view.
        binding.mobileInput.setTextChangeListener(this::onPhoneChanged);
        binding.relationList.setLayoutManager(new GridLayoutManager(this, 4));
    }

    private void onPhoneChanged(String s) {
        phone = s;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        clientId = getIntent().getStringExtra("client_id");

        SpannableString ss = new SpannableString("*关系选择");
        // The span covers only index 0 to 1, so just the leading "*" is coloured.
        ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.getColor(2131099970));
        ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.remarkText.setText(ss);

        //设置关系选项列表
        for (int i = 0; i < relationNames.length; i++) {
            // Java evaluates i + 1 as an int before concatenating, so i = 0 gives "1", not "01".
            levelList.add(new FollowOptionBean.LevelListBean(i + 1 + "", relationNames[i]));
        }
        intentionAdapter = new IntentionUpdateAdapter(levelList);
        binding.relationList.setAdapter(intentionAdapter);
        intentionAdapter.setOnLevelClickListener(this::onIntentionSelected);
        binding.relationLayout.setOnClickListener(this::onRelationClick);
        binding.saveButton.setOnClickListener(this::onSubmitClick);

        // Nothing is loaded from the network here, so the content view is shown at once.
        showSuccessView();
    }

    private void onRelationClick(View view) {
        KeyboardUtils.hideKeyboard(this);
        showRelationPopup();
    }

    /**
     * The popup is built only on the first call and reused after that. Each show dims the window
     * to 0.8, and the dismiss listener restores full opacity.
     */
    public final void showRelationPopup() {
        if (relationPopup == null) {
            View contentView = View.inflate(App.getAppContext(), 2131493412, null);
            TextView typeOne = contentView.findViewById(2131298811);
            TextView typeZero = contentView.findViewById(2131298812);
            TextView cancel = contentView.findViewById(2131298810);
            typeOne.setText(2131821504);
            typeOne.setTextColor(ResUtils.getColor(2131099685));
            typeZero.setText(2131821480);
            typeZero.setTextColor(ResUtils.getColor(2131099970));
            typeOne.setOnClickListener(this::onChooseTypeOne);
            typeZero.setOnClickListener(this::onChooseTypeZero);
            cancel.setOnClickListener(this::onCancelPopupClick);
            relationPopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            relationPopup.setAnimationStyle(R.style.AnimBottom);
            // With a background drawable set, PopupWindow can close on touches outside it, which
            // setOutsideTouchable relies on.
            relationPopup.setBackgroundDrawable(new ColorDrawable());
            relationPopup.setOutsideTouchable(true);
            // Every dismissal path (cancel, a type choice or an outside touch) goes through this
            // listener, so the dim is always undone.
            relationPopup.setOnDismissListener(this::onPopupDismiss);
        }
        // The anchor view only supplies the window. Gravity.BOTTOM with a y of popupOffset places
        // the popup that many pixels above the bottom edge.
        relationPopup.showAtLocation(binding.toolbar.subtitleView, Gravity.BOTTOM, 0, popupOffset);
        setWindowAlpha(0.8f);
    }

    private void onPopupDismiss() {
        setWindowAlpha(1);
    }

    private void onCancelPopupClick(View view) {
        relationPopup.dismiss();
    }

    /**
     * Stores the type code and shows the matching label; dismiss then restores the window alpha
     * through the listener.
     */
    private void onChooseTypeZero(View view) {
        relationType = "0";
        binding.typeText.setText(2131821480);
        relationPopup.dismiss();
    }

    private void onChooseTypeOne(View view) {
        relationType = "1";
        binding.typeText.setText(2131821504);
        relationPopup.dismiss();
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityAddRelationClientBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; requestAddRelation calls the API service directly.
        return null;
    }

    /**
     * Checking an item clears every other item, so intentionTag holds at most one label.
     * Unchecking sets it to null, which makes submit stop at the relation check. The stored value
     * is the label text, not the "1".."3" id.
     */
    private void onIntentionSelected(int position, boolean isChecked, String label) {
        KeyboardUtils.hideKeyboard(this);

        if (isChecked) {
            intentionTag = label;
            intentionAdapter.clearSelectionExcept(position);
        } else {
            intentionTag = null;
        }
    }

    private void onSubmitClick(View view) {
        submitRelation();
    }

    /**
     * The checks run name, then phone, then relation label. The first one that fails shows its
     * toast and returns before progress is shown or any request is sent.
     */
    public final void submitRelation() {
        clientName = binding.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(clientName)) {
            showToast("请输入姓名");
            return;
        } else if (!PhoneUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(intentionTag)) {
            showToast("请选择客户的关系");
            return;
        }
        showProgress("");
        requestAddRelation();
    }

    /**
     * 添加客户
     */
    public final void requestAddRelation() {
        // The call runs on the io scheduler and delivers on the main thread. RxLifecycleUtil ties
        // the subscription to this activity's lifecycle.
        HttpUtil.getInstance().getApiService().toRecommend(
                App.getInstance().getToken(),
                clientName,
                phone,
                null,
                relationType,
                null,
                null,
                2,
                0,
                clientId,
                intentionTag,
                null,
                null,
                null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<RecommendResult>>() {
                    @Override
                    public void onFailure(String e) {
                        handleAddResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<RecommendResult> response) {
                        // checkCode decides success from the response code and message, so a
                        // delivered response can still count as a failure.
                        handleAddResult(ResultCodeCheck.checkCode(AddRelationClientActivity.this, response.getCode(), response.getMsg()));
                    }
                });
    }

    /**
     * Progress is dismissed on every outcome. On failure the screen stays open with the inputs
     * intact so the user can submit again.
     */
    public final void handleAddResult(boolean success) {
        dismissProgressDialog();

        if (success) {
            showToast("添加成功");
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
