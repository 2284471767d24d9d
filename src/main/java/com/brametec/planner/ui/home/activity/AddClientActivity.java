/*
 * Collects a new client's name, mobile, type, rank, memo and remark and passes them to the
 * presenter. The mobile can be typed in, prefilled and locked by the launching intent for entry
 * types 3 to 5, picked from the device contacts through a bottom popup, or filled from a returned
 * client record. The confirm button validates and submits at once. The other button first has the
 * presenter check the mobile, and its answer either opens the follow-record screen or falls back
 * to the same submit. The toolbar back and the hardware back key share one handler that asks
 * before leaving when the form holds input.
 */
package com.brametec.planner.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityAddClientBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.activity.AddFollowRecordActivity;
import com.brametec.planner.ui.home.presenter.AddClientPresenter;
import com.brametec.planner.ui.mine.bean.RecommendBean;
import com.brametec.planner.widget.MobileEditText;

import app.home.SmsCodeView;
import app.util.DensityUtil2;
import app.util.KeyboardUtils;
import app.util.PermissionUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * Form for adding a client. Presenter results arrive through SmsCodeView. onSmsCodeSent follows a
 * successful submit and receives the new client id. onSmsCodeError follows checkClient.
 */
public class AddClientActivity extends BaseActivity<SmsCodeView, AddClientPresenter> implements SmsCodeView {

    public ActivityAddClientBinding binding;
    public ConstraintLayout toolbarLayout;
    public TextView titleView;
    public EditText nameEdit;
    public ImageView contactsIcon;
    public MobileEditText mobileEdit;
    public ImageView copyIcon;
    public CheckBox typeOneBox;
    public CheckBox typeZeroBox;
    public EditText tagEdit;
    public CheckBox rankOneBox;
    public CheckBox rankTwoBox;
    public CheckBox rankThreeBox;
    public CheckBox rankFourBox;
    public EditText memoEdit;
    public EditText remarkEdit;

    public final String[] tags = {};
    /**
     * "2" means neither type box is ticked. Ticking a box sets "1" or "0", and unticking it
     * returns the value to "2". The exit check counts any value other than "2" as user input.
     */
    public String typeFlag = "2";
    /**
     * Stays null unless entry type 5 presets a single label. It is passed to submitRecommend
     * unchanged.
     */
    public int[] labelIds = null;
    /**
     * Starts at 1. While one rank box is ticked it holds 1 to 4, and unticking the ticked box sets
     * it to 0.
     */
    public int rank = 1;
    /**
     * Set by the button that was pressed, before the presenter call. onSmsCodeSent reads it to
     * choose between opening the follow-record screen and showing a toast.
     */
    public boolean followRecord;

    // 来源
    public int enterType;
    // 分销id
    public String distributionId;

    public String token;
    /**
     * clientName, memo and remark are copied from their fields only in validateInput. clientName
     * and clientMobile are also set when contact data is filled in.
     */
    public String clientName;
    public String clientMobile;
    public String memo;
    public String remark;

    public PopupWindow popupWindow;
    /**
     * Bottom offset in pixels for the import popup, converted once from 9dp.
     */
    public final int popupMargin = DensityUtil2.dp2px(9f);

    @Override
    public void initView() {
        toolbarLayout = binding.toolbar.firstLayout;
        titleView = binding.toolbar.subtitleView;
        nameEdit = binding.remarkInput;
        contactsIcon = binding.arrowImage;
        mobileEdit = binding.mobileInput;
        copyIcon = binding.avatarImage;
        typeOneBox = binding.checkBox1;
        typeZeroBox = binding.checkBox2;
        tagEdit = binding.contactInput;
        rankOneBox = binding.checkBox3;
        rankTwoBox = binding.checkBox4;
        rankThreeBox = binding.checkBox5;
        rankFourBox = binding.checkBox6;
        memoEdit = binding.noEmojiInput;
        remarkEdit = binding.nameInput;

        toolbarLayout.setOnClickListener(this::onClick);
        binding.titleText.setOnClickListener(this::onClick);
        contactsIcon.setOnClickListener(this::onClick);
        binding.confirmButton.setOnClickListener(this::onClick);
        binding.cancelButton.setOnClickListener(this::onClick);
        titleView.setText(R.string.str_add_client_text);
        // Keeps clientMobile in step with the mobile field. Validation, the check call and the
        // exit check all read clientMobile, not the field's text.
        mobileEdit.setTextChangeListener(this::onMobileChanged);
    }

    /**
     * The rank boxes act like radio buttons. The other boxes are cleared before rank is assigned,
     * because clearing a ticked box fires its own listener, which sets rank to 0. Example: with
     * box 1 ticked, ticking box 3 clears box 1 (rank becomes 0) and then sets rank to 3.
     */
    private void onRankOneChecked(CompoundButton compoundButton, boolean b) {
        if (b) {
            rankTwoBox.setChecked(false);
            rankThreeBox.setChecked(false);
            rankFourBox.setChecked(false);
            rank = 1;
        } else {
            rank = 0;
        }
    }

    private void onRankTwoChecked(CompoundButton compoundButton, boolean b) {
        if (b) {
            rankOneBox.setChecked(false);
            rankThreeBox.setChecked(false);
            rankFourBox.setChecked(false);
            rank = 2;
        } else {
            rank = 0;
        }
    }

    private void onRankThreeChecked(CompoundButton compoundButton, boolean b) {
        if (b) {
            rankOneBox.setChecked(false);
            rankTwoBox.setChecked(false);
            rankFourBox.setChecked(false);
            rank = 3;
        } else {
            rank = 0;
        }
    }

    private void onRankFourChecked(CompoundButton compoundButton, boolean b) {
        if (b) {
            rankOneBox.setChecked(false);
            rankTwoBox.setChecked(false);
            rankThreeBox.setChecked(false);
            rank = 4;
        } else {
            rank = 0;
        }
    }

    /**
     * The two type boxes exclude each other in the same way. Ticking one while the other is ticked
     * first clears the other, which sets typeFlag to "2", and then assigns "1" or "0".
     */
    private void onTypeOneChecked(CompoundButton compoundButton, boolean b) {
        if (b) {
            typeZeroBox.setChecked(false);
            typeFlag = "1";
        } else {
            typeFlag = "2";
        }
    }

    private void onTypeZeroChecked(CompoundButton compoundButton, boolean b) {
        if (b) {
            typeOneBox.setChecked(false);
            typeFlag = "0";
        } else {
            typeFlag = "2";
        }
    }

    private void onMobileChanged(String mobile) {
        clientMobile = mobile;
    }

    /**
     * Copies the mobile that entry type 5 received from the intent, not the field's current text.
     */
    private void copyText(String mobile, View view) {
        PhoneUtils.copyText(this, mobile);
    }

    @Override
    public void initData() {
        // The app token is passed to the presenter.
        token = App.getInstance().getToken();
        // A missing extra gives 0, which matches no case below, so the form starts empty and fully
        // editable.
        enterType = getIntent().getIntExtra("enter_type", 0);
        String mobile = getIntent().getStringExtra("mobile");
        switch (enterType) {
            // Locks the field to the given number and keeps the distribution id, which submit
            // later forwards to the presenter.
            case 3:
                distributionId = getIntent().getStringExtra("distribution_id");
                mobileEdit.setText(mobile);
                mobileEdit.setEnabled(false);
                contactsIcon.setVisibility(View.GONE);
                break;
            case 4:
                // Shows the number through formatMobile but stores the raw extra in clientMobile,
                // so validation checks the raw value.
                mobileEdit.setText(PhoneUtils.formatMobile(mobile));
                clientMobile = mobile;
                mobileEdit.setEnabled(false);
                contactsIcon.setVisibility(View.GONE);
                break;
            case 5:
                // Besides locking the number, this case presets one label, the memo text and a
                // copy icon for the number.
                labelIds = new int[]{12};
                mobileEdit.setText(mobile);
                mobileEdit.setEnabled(false);
                memoEdit.setText(getIntent().getStringExtra("memo"));
                contactsIcon.setVisibility(View.GONE);
                copyIcon.setVisibility(View.VISIBLE);
                copyIcon.setOnClickListener(v -> copyText(mobile, v));
                break;
        }
        // The checkbox listeners are attached only after the prefill, so rank and typeFlag keep
        // their field defaults until the user taps a box.
        rankOneBox.setOnCheckedChangeListener(this::onRankOneChecked);
        rankTwoBox.setOnCheckedChangeListener(this::onRankTwoChecked);
        rankThreeBox.setOnCheckedChangeListener(this::onRankThreeChecked);
        rankFourBox.setOnCheckedChangeListener(this::onRankFourChecked);
        typeOneBox.setOnCheckedChangeListener(this::onTypeOneChecked);
        typeZeroBox.setOnCheckedChangeListener(this::onTypeZeroChecked);
        showSuccessView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the contact picker, which is started with request code 1010.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                String[] contactArr = readContact(uri);
                // readContact already showed a failure toast when it returns null, so nothing is
                // filled in that case.
                if (contactArr != null) {
                    clientName = contactArr[0];
                    clientMobile = contactArr[1];
                    fillContactInfo(clientName, clientMobile);
                }
            }
        } else if (requestCode == 1 && resultCode == 1) {
            // 回填返回的客户信息
            if (data != null) {
                // A result with request code 1 and result code 1 carries a client record in the
                // "clientBean" extra. Its name and mobile replace the form's values.
                RecommendBean.RecommendListBean bean = (RecommendBean.RecommendListBean) data.getSerializableExtra("clientBean");
                clientName = bean.getName();
                clientMobile = bean.getMobile();
                fillContactInfo(clientName, clientMobile);
                showInfoToast("客户已报备");
            }
        }
    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.firstLayout) {
            // clientName and memo are refreshed only by validateInput and contact filling, so this
            // check reads the live text of the name and memo fields instead.
            if (tags.length > 0 || !TextUtils.isEmpty(nameEdit.getText().toString().trim()) || !TextUtils.isEmpty(clientMobile) || !TextUtils.isEmpty(memoEdit.getText().toString().trim()) || !typeFlag.equals("2")) {
                showExitPrompt();
            } else {
                finish();
            }
        } else if (viewId == R.id.titleText_0a21) {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("html_tag", 7);
            intent.putExtra("html_title", ResUtils.getString(R.string.str_copyright_statement2));
            startActivity(intent);
        } else if (viewId == R.id.arrowImage_03e9) {
            KeyboardUtils.hideKeyboard(this);
            showImportPopup();
        } else if (viewId == R.id.confirmButton) {
            // 普通提交
            followRecord = false;
            submit();
        } else if (viewId == R.id.cancelButton) {
            // 添加并跟进
            followRecord = true;
            // Follow-up path. clientMobile is sent as it stands, even when empty, because
            // validation only happens inside submit. The answer arrives in onSmsCodeError.
            presenter.checkClient(token, clientMobile);
        }
    }

    /**
     * validateInput runs first and also refreshes clientName, memo and remark. Only after it
     * passes does progress show and submitRecommend get called. The progress dialog is dismissed
     * in onSmsCodeSent or onFinish.
     */
    public final void submit() {
        if (validateInput()) {
            showProgress("");
            presenter.submitRecommend(
                    token,
                    clientName,
                    clientMobile,
                    null,
                    typeFlag,
                    memo,
                    remark,
                    rank,
                    labelIds,
                    distributionId
            );
        }
    }


    @Override
    public void onSmsCodeSent(String remindJson) { // 添加成功后的回调
        dismissProgressDialog();
        // Posts event codes 1321 and 1091 on the default EventBus for subscribers elsewhere,
        // before this screen closes.
        EventBus.getDefault().post(new MessageEvent(1321));
        EventBus.getDefault().post(new MessageEvent(1091));
        if (followRecord) startActivity(new Intent(this, AddFollowRecordActivity.class).putExtra("client_id", remindJson));
        else showInfoToast("添加成功");
        // RESULT_OK is set on both branches, so the caller learns a client was added whether or
        // not the follow-record screen opens.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSmsCodeError(String remindJson) {// 有客户id时跳转跟进记录，否则提交
        // TextUtils.isEmpty treats null as empty, so a missing id takes the submit path. That path
        // still validates and may stop at a toast.
        if (!TextUtils.isEmpty(remindJson)) {
            startActivity(new Intent(this, AddFollowRecordActivity.class).putExtra("client_id", remindJson));
            finish();
        } else {
            submit();
        }
    }

    /**
     * Stops at the first failure with a toast, checking the name before the mobile. clientName is
     * refreshed even when validation fails, while memo and remark are copied only on success.
     * Example: the name "  A  " becomes "A", and an empty clientMobile then fails the second
     * check.
     */
    public Boolean validateInput() {
        clientName = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(clientName)) {
            showToast("请填写姓名");
            return false;
        } else if (TextUtils.isEmpty(clientMobile) || !PhoneUtils.isMobile(clientMobile)) {
            showToast("请填写正确的手机号");
            return false;
        } else {
            tagEdit.getText().toString().trim();
            memo = memoEdit.getText().toString().trim();
            remark = remarkEdit.getText().toString().trim();
            return true;
        }
    }

    @Override
    public void onFinish() {
        dismissProgressDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key through the toolbar handler so it gets the same exit prompt.
        // Super is not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toolbarLayout.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The name is always filled and its cursor moved to the end. The number goes into the mobile
     * field exactly as given, spaces included, but only if it passes isMobile once the spaces are
     * removed. Otherwise a toast shows and the mobile field is left as it was.
     */
    public void fillContactInfo(String contactName, String contactNum) {// 填充手机通讯录信息至界面
        nameEdit.setText(contactName);
        nameEdit.setSelection(nameEdit.getText().toString().length());
        // 手机号去除可能存在的空格后校验
        if (PhoneUtils.isMobile(contactNum.replaceAll(" ", ""))) {
            mobileEdit.setText(contactNum);
            mobileEdit.setSelection(contactNum.length());
        } else {
            showToast("手机号格式不正确");
        }
    }

    // 通讯录联系人读取
    public final String[] readContact(Uri uri) {
        // Reads only the first row of the picked contact, with the display name in slot 0 and the
        // number in slot 1. The cursor is closed on both paths. A null cursor or an empty result
        // shows a toast and returns null.
        String[] contact = new String[2];
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            //获取联系人姓名
            contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            //获取联系人电话号码
            contact[1] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            Logger.d("contacts : " + contact[0]);
            Logger.d("contactsUsername :" + contact[1]);
            cursor.close();
        } else {
            if (cursor != null) cursor.close();
            showToast("联系人信息读取失败");
            return null;
        }
        return contact;
    }

    public void showImportPopup() {// 调出填写方式选择菜单
        // Builds the popup once and reuses it on later calls. Every show dims the window to 0.8
        // alpha, and the dismiss listener restores it to 1.
        if (popupWindow == null) {
            View view = View.inflate(App.getAppContext(), R.layout.dialog_bottom_one_local, null);
            TextView importContactsItem = view.findViewById(R.id.getPhotoItem);
            TextView cancelItem = view.findViewById(R.id.cancelItem);
            TextView noopItem = view.findViewById(R.id.takePhotoItem);
            importContactsItem.setText("从通讯录导入");
            importContactsItem.setTextColor(ResUtils.getColor(com.hyphenate.easeui.R.color.common_color_3c4656));
            cancelItem.setText("--");
            importContactsItem.setOnClickListener(this::onImportContactsClick);
            cancelItem.setOnClickListener(this::onPopupCancelClick);
            noopItem.setOnClickListener(this::onPopupNoopClick);
            // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, and the final true makes
            // the popup focusable.
            popupWindow = new PopupWindow(view, -1, -2, true);
            popupWindow.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            // A background drawable together with outside touch lets a tap outside the popup
            // dismiss it, which also runs the alpha restore.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(this::onPopupDismissed);
            popupWindow.showAtLocation(titleView, Gravity.BOTTOM, 0, popupMargin);
            setWindowAlpha(0.8f);
        } else {
            popupWindow.showAtLocation(titleView, Gravity.BOTTOM, 0, popupMargin);
            setWindowAlpha(0.8f);
        }

    }

    private void onImportContactsClick(View view) {
        // 读取手机联系人
        PermissionUtils.getInstance().requestPermissions(this, this::startContactPicker, Manifest.permission.READ_CONTACTS);
        popupWindow.dismiss();
    }

    private void onPopupNoopClick(View view) {
        popupWindow.dismiss();
    }

    private void onPopupCancelClick(View view) {
        popupWindow.dismiss();
    }

    private void onPopupDismissed() {
        setWindowAlpha(1f);
    }

    private void startContactPicker() {
        // Picks from phone-number rows, so the returned uri points at a row with the DISPLAY_NAME
        // and NUMBER columns that readContact reads. Request code 1010 matches the check in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 1010);
    }

    @Override
    public AddClientPresenter createPresenter() {
        return new AddClientPresenter(this);
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding is stored in the field as it is returned, and initView reads every view
        // through that field.
        return binding = ActivityAddClientBinding.inflate(getLayoutInflater());
    }
}
