/*
 * Collects a client report (house, name, mobile, sex, label, appointment time, memo, ID card
 * number and a notify choice) and passes it to the presenter's submitReport. Values arrive from
 * launch extras in initData, from the contact or client-pool pickers in onActivityResult, from
 * typing through the watchers and from the date and time dialogs. They are kept in shared fields
 * such as houseId, name, mobile and selectedTime, which updateSubmitButton checks before it
 * enables submit. initData relies on nameEdit, mobileEdit and the label boxes already being set up
 * by initView. The presenter answers through showReportInfo, which opens a success screen; an OK
 * result from that screen closes this one.
 */
package com.brametec.planner.ui.client.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityReportClientBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.bean.ClientBean;
import com.brametec.planner.ui.client.bean.ClientInfoBean;
import com.brametec.planner.ui.client.bean.ReportInfoBean;
import com.brametec.planner.ui.client.presenter.ReportClientPresenter;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.widget.MobileEditText;

import app.client.view.ReportView;
import app.util.KeyboardUtils;
import app.util.SharedPrefsUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.DateUtils;
import app.util.DensityUtil2;
import app.util.MaxLengthFilter;
import app.util.PhoneUtils;
import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 报备客户页面
 */
public class ReportClientActivity extends BaseActivity<ReportView, ReportClientPresenter> implements ReportView {

    public EditText nameEdit;
    public MobileEditText mobileEdit;
    public ActivityReportClientBinding binding;
    public DatePickerDialog datePickerDialog;
    public TimePickerDialog timePickerDialog;
    public CheckBox labelDefaultBox, labelSecondBox, labelThirdBox, labelFourthBox;
    public PopupWindow importPopup;

    /**
     * year to hour and minute hold the earliest allowed moment, now plus 15 minutes, as computed
     * by showDatePicker; month is 1-based here.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    /**
     * 1 means WeChat notify and 0 means no notify; the value is passed to submitReport as is.
     */
    public int notifyFlag = 1;
    public String houseId;
    public String name;
    public String mobile;
    /**
     * "1" and "0" come from checkBox1 and checkBox2; "2" means no box is ticked, and the exit
     * check in onClick treats "2" as untouched.
     */
    public String sex = "2";
    /**
     * Built by onDateSet as year-month-day with no zero padding.
     */
    public String dateText;
    /**
     * dateText plus " HH:mm"; updateSubmitButton requires it before enabling submit.
     */
    public String selectedTime;
    /**
     * Recreated on each date pick and emptied after each time pick.
     */
    public StringBuilder timeBuilder;
    public PopupWindow notifyPopup;
    public boolean mobileFromIntent = false;//手机号由启动参数传入
    /**
     * Masked copy of mobile from PhoneUtils.maskMobile, shown while the number switch is unticked.
     */
    public String encryptedMobile;
    /**
     * 0 while the plain number is shown and 1 while the masked one is shown; sent with the report.
     */
    public int mobileMode;
    /**
     * 1 to 4 match the four label boxes; 0 after the ticked box is unticked.
     */
    public int labelType = 1;

    /**
     * When present in the extras, the name, mobile and any prefilled ID card and house are locked.
     */
    public ClientInfoBean clientInfo;
    public String memo;//备注
    public ActivityResultLauncher<Intent> resultLauncher;
    public final int popupMarginPx = DensityUtil2.dpToPx(9f);//底部弹窗与手机底边的距离


    /**
     * 显示导入客户信息按钮弹窗
     */
    public void showImportMenu() {
        // The popup is built on the first call only; later calls just show it again.
        if (importPopup == null) {
            // Both menus reuse the same three-button layout (btn1 to btn3), each with its own
            // inflated copy.
            View view = View.inflate(App.getAppContext(), 2131493412, null);
            TextView phoneBookBtn = view.findViewById(R.id.btn1);
            TextView clientListBtn = view.findViewById(R.id.btn2);
            TextView cancelBtn = view.findViewById(R.id.btn3);

            phoneBookBtn.setText("从通讯录导入");
            phoneBookBtn.setTextColor(ResUtils.getColor(2131099685));
            clientListBtn.setText("从我的客户导入");
            clientListBtn.setTextColor(ResUtils.getColor(2131099685));

            phoneBookBtn.setOnClickListener(this::onImportContactsClick);
            clientListBtn.setOnClickListener(this::onImportCustomerClick);
            cancelBtn.setOnClickListener(this::onImportMenuCancel);

            importPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            importPopup.setAnimationStyle(R.style.AnimBottom);
            // The non-null background together with setOutsideTouchable lets a touch outside the
            // popup dismiss it.
            importPopup.setBackgroundDrawable(new ColorDrawable());
            importPopup.setOutsideTouchable(true);
            // Every way of closing the popup (button, outside touch, back) passes through this
            // listener, so the window dimming is always undone.
            importPopup.setOnDismissListener(this::restoreWindowAlphaAfterImport);
        }
        importPopup.showAtLocation(binding.toolbar.subtitleView, Gravity.BOTTOM, 0, popupMarginPx);
        // The window is dimmed while the menu is open.
        setWindowAlpha(0.8f);
    }

    /**
     * 导入菜单弹窗消失后的回调
     */
    private void restoreWindowAlphaAfterImport() {
        setWindowAlpha(1f);
    }

    private void onImportContactsClick(View view) {
        // The contact picker starts only from the permission callback, but the menu closes right
        // away whether or not permission is granted.
        PermissionUtils.getInstance().requestPermissions(this, this::startContactPicker, Manifest.permission.READ_CONTACTS);
        importPopup.dismiss();
    }

    private void startContactPicker() {
        // Picking from the phone-data URI returns a row that readContact can query for both name
        // and number; request code 1010 is matched in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1010);
    }

    private void onImportCustomerClick(View view) {
        Intent intent = new Intent(this, ClientPoolActivity.class);
        // The result comes back with result code 1 and a "clientBean" extra, handled under request
        // code 1.
        intent.putExtra("enter_type", 1);
        startActivityForResult(intent, 1);
        importPopup.dismiss();
    }

    private void onImportMenuCancel(View view) {
        importPopup.dismiss();
    }

    /**
     * 显示选择通知弹窗
     */
    public void showNotifyMenu() {
        // This does the same as showImportMenu, except that the first show happens inside the
        // creation branch.
        if (notifyPopup == null) {

            View view = View.inflate(App.getAppContext(), 2131493412, null);
            TextView yesBtn = view.findViewById(R.id.btn1);
            TextView noBtn = view.findViewById(R.id.btn2);
            TextView cancelBtn = view.findViewById(R.id.btn3);

            yesBtn.setText("微信通知");
            yesBtn.setTextColor(ResUtils.getColor(2131099685));
            noBtn.setText("否");
            noBtn.setTextColor(ResUtils.getColor(2131099970));

            // notifyFlag and the label in textView4 are updated together, so the label always
            // names the current choice.
            yesBtn.setOnClickListener(v -> {
                notifyFlag = 1;
                binding.textView4.setText(yesBtn.getText().toString());
                notifyPopup.dismiss();
            });
            noBtn.setOnClickListener(v -> {
                notifyFlag = 0;
                binding.textView4.setText(noBtn.getText().toString());
                notifyPopup.dismiss();
            });
            cancelBtn.setOnClickListener(this::cancelNotifyMenu);

            notifyPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            notifyPopup.setAnimationStyle(R.style.AnimBottom);
            notifyPopup.setBackgroundDrawable(new ColorDrawable());
            notifyPopup.setOutsideTouchable(true);
            notifyPopup.setOnDismissListener(this::restoreWindowAlphaAfterNotify);
            notifyPopup.showAtLocation(binding.toolbar.subtitleView, Gravity.BOTTOM, 0, popupMarginPx);
            setWindowAlpha(0.8f);
        } else {
            notifyPopup.showAtLocation(binding.toolbar.subtitleView, Gravity.BOTTOM, 0, popupMarginPx);
            setWindowAlpha(0.8f);
        }
    }

    private void cancelNotifyMenu(View view) {
        notifyPopup.dismiss();
    }

    /**
     * 通知弹窗消失后的回调
     */
    private void restoreWindowAlphaAfterNotify() {
        setWindowAlpha(1f);
    }

    /**
     * 显示日期选择器
     */
    public void showDatePicker() {
        //设置当前时间+15min
        long currentTimeMillis = DateUtils.currentMillis();
        // 15 * 60 * 1000 = 900000 ms; for example, at 09:50 the fields below become hour 10 and
        // minute 5.
        currentTimeMillis += 15 * 60 * 1000;
        // Fixed character positions in "yyyy-MM-dd HH:mm:ss": 0-4 year, 5-7 month, 8-10 day, 11-13
        // hour, 14-16 minute.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String dateStr = format.format(new Date(currentTimeMillis));
        year = Integer.parseInt(dateStr.substring(0, 4));
        month = Integer.parseInt(dateStr.substring(5, 7));
        day = Integer.parseInt(dateStr.substring(8, 10));
        hour = Integer.parseInt(dateStr.substring(11, 13));
        minute = Integer.parseInt(dateStr.substring(14, 16));

        // The dialog, its starting date and its bounds are set only when it is first created.
        if (datePickerDialog == null) {
            //构造方法的monthOfYear参数从0开始，月份需要减一
            datePickerDialog = new DatePickerDialog(this, 2131886357, (view, year1, month1, dayOfMonth) -> {
                // Forwards to onDateSet, which opens the time dialog.
                this.onDateSet(view, year1, month1, dayOfMonth);
            }, year, month - 1, day);
            //设置可选时间从当前时间+15min开始
            datePickerDialog.getDatePicker().setMinDate(currentTimeMillis);
            //最晚可选当前时间之后6天
            datePickerDialog.getDatePicker().setMaxDate(DateUtils.currentMillis() + 86400 * 6 * 1000);
        }
        // The chosen date is handled in onDateSet.
        datePickerDialog.show();
    }

    @Override
    public ReportClientPresenter createPresenter() {
        return new ReportClientPresenter(this);
    }

    @Override
    public void initView() {
        // The label listeners must be in place before initData, so that checkLabel there also
        // updates labelType.
        bindLabelCheckBoxes();
        binding.toolbar.subtitleView.setText(2131821537);
        nameEdit = binding.editText2;
        mobileEdit = binding.mobileEditText;
        nameEdit.addTextChangedListener(nameWatcher);
        binding.checkBox7.setOnCheckedChangeListener(this::onMobileSwitchChanged);
        mobileEdit.setTextChangeListener(this::onMobileTextChanged);
        binding.noEmojiEditText.addTextChangedListener(memoWatcher);
        // Caps the memo at the length given to MaxLengthFilter.
        binding.noEmojiEditText.setFilters(new InputFilter[]{new MaxLengthFilter(301)});

        // Posting defers the check until nameEdit is attached, so showPopup has a view to anchor
        // to; it runs unless the "has_complete" preference equals "1".
        nameEdit.post(new Runnable() {
            @Override
            public void run() {
                String hasComplete = SharedPrefsUtils.getString("has_complete", "");
                //弹窗1
                if (!TextUtils.equals(hasComplete, "1")) {
                    showPopup(ReportClientActivity.this, nameEdit, 1);
                }
            }
        });
        // Every clickable view is routed to onClick, which dispatches on the view id.
        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        binding.textView1.setOnClickListener(this::onClick);
        binding.textView4.setOnClickListener(this::onClick);
        binding.imageView.setOnClickListener(this::onClick);
        binding.textView3.setOnClickListener(this::onClick);
        binding.button.setOnClickListener(this::onClick);
        binding.button1.setOnClickListener(this::onClick);
    }

    /**
     * Each listener unticks the other three boxes, so the four act as a single choice.
     */
    public final void bindLabelCheckBoxes() {
        labelDefaultBox = binding.checkBox3;
        labelSecondBox = binding.checkBox4;
        labelThirdBox = binding.checkBox5;
        labelFourthBox = binding.checkBox6;

        labelDefaultBox.setOnCheckedChangeListener(this::onLabelDefaultChanged);
        labelSecondBox.setOnCheckedChangeListener(this::onLabelSecondChanged);
        labelThirdBox.setOnCheckedChangeListener(this::onLabelThirdChanged);
        labelFourthBox.setOnCheckedChangeListener(this::onLabelFourthChanged);
    }

    @Override
    public void initData() {
        // Three cases: clientInfo takes priority, then a "mobile" extra; if neither is present,
        // the form starts empty.
        clientInfo = getIntent().getParcelableExtra("client_info");
        String mobile = getIntent().getStringExtra("mobile");
        String nickName = getIntent().getStringExtra("nickName");
        String houseId = getIntent().getStringExtra("house_id");
        String houseName = getIntent().getStringExtra("house_name");
        if (clientInfo != null) {
            // The house is locked only when both its id and its title are non-empty; textView1
            // then stops opening the house picker.
            if (!TextUtils.isEmpty(clientInfo.getHouse_id()) && !TextUtils.isEmpty(clientInfo.getTitle())) {
                this.houseId = clientInfo.getHouse_id();
                binding.textView1.setText(clientInfo.getTitle());
                binding.textView1.setClickable(false);
            }
            if (!TextUtils.isEmpty(clientInfo.getIdCardNum())) {
                binding.editText1.setText(clientInfo.getIdCardNum());
                setEditTextFocusable(binding.editText1, false);
            }
            if (!TextUtils.isEmpty(clientInfo.getRemark())) {
                binding.noEmojiEditText.setText(clientInfo.getRemark());
            }
            // setText fires nameWatcher, which stores the trimmed name.
            nameEdit.setText(clientInfo.getName());
            nameEdit.setSelection(nameEdit.getText().toString().length());
            mobileEdit.setText(clientInfo.getMobile());
            setEditTextFocusable(nameEdit, false);
            setEditTextFocusable(mobileEdit, false);
            // The import icon is hidden because the name and mobile are fixed.
            binding.imageView.setVisibility(View.GONE);
            // Only "1" and "0" tick a box; any other non-empty value is stored in sex without
            // changing either box. The sex listeners are attached only further down, so these
            // calls do not fire them.
            if (!TextUtils.isEmpty(clientInfo.getSex())) {
                sex = clientInfo.getSex();
                if ("1".equals(sex)) {
                    binding.checkBox1.setChecked(true);
                    binding.checkBox2.setChecked(false);
                } else if ("0".equals(sex)) {
                    binding.checkBox2.setChecked(true);
                    binding.checkBox1.setChecked(false);
                }
            }
            // The label listeners are already bound at this point, so this also sets labelType.
            checkLabel(clientInfo.getLabel());
        } else if (!TextUtils.isEmpty(mobile)) {
            // This flag stops onMobileTextChanged and onMobileSwitchChanged from showing or
            // toggling checkBox7.
            mobileFromIntent = true;
            binding.checkBox7.setVisibility(View.GONE);//隐藏隐藏号码开关
            binding.imageView.setVisibility(View.GONE);
            nameEdit.setText(nickName);
            nameEdit.setSelection(nameEdit.getText().toString().length());
            mobileEdit.setText(mobile);
            setEditTextFocusable(mobileEdit, false);

            if (!TextUtils.isEmpty(houseId) && !TextUtils.isEmpty(houseName)) {
                this.houseId = houseId;
                binding.textView1.setText(houseName);
            }

        }
        // The sex listeners are attached after the prefill above, so prefilled boxes do not run
        // them.
        mobileEdit.setOnFocusChangeListener(mobileFocusListener);
        binding.checkBox1.setOnCheckedChangeListener(this::onSexOneChanged);
        binding.checkBox2.setOnCheckedChangeListener(this::onSexZeroChanged);
        // androidx requires launchers to be registered before the activity reaches STARTED;
        // showReportInfo uses this one.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onReportResult);

        showSuccessView();
    }

    /**
     * 操作输入框焦点
     *
     * @param focusable true可输入
     */
    public void setEditTextFocusable(EditText editText, boolean focusable) {
        // When enabling, touch focusability is set before focus is requested, and the cursor moves
        // to the end; when disabling, focus is cleared so the field no longer takes input.
        if (focusable) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.clearFocus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below needs data, so a null Intent (for example a cancelled pick) returns
        // before any request code is checked.
        if (data == null) {
            Logger.e("data is null");
            return;
        }
        // Request code 0 is the ReportHouseActivity pick, which answers with result code 1.
        if (requestCode == 0 && resultCode == 1) {
            HouseBean houseBean = (HouseBean) data.getSerializableExtra("house_bean");
            if (houseBean == null) {
                Logger.e("选择楼盘回调bean is null");
                return;
            }
            binding.textView1.setText(houseBean.getTitle());
            houseId = houseBean.getHouses_id();
            updateSubmitButton();
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // readContact returns null after showing a toast when the row cannot be read.
            String contentsInfo[] = readContact(uri);
            if (contentsInfo != null) {
                // name and mobile are stored directly, because fillContact only writes into the
                // fields.
                name = contentsInfo[0];
                mobile = contentsInfo[1];
                fillContact(name, mobile);
            }
        } else if (requestCode == 1 && resultCode == 1) {
            ClientBean.ClientListBean clientListBean = data.getParcelableExtra("clientBean");
            if (clientListBean == null) {
                Logger.e("选择楼盘回调bean is null");
                return;
            }
            name = clientListBean.getName();
            mobile = clientListBean.getMobile();

            fillContact(name, mobile);
            // The sex listeners are attached by now. Ticking checkBox1 first unticks checkBox2,
            // whose listener sets "2", and then onSexOneChanged sets "1", so sex ends as "1".
            if (!TextUtils.isEmpty(clientListBean.getSex())) {
                sex = clientListBean.getSex();
                if ("1".equals(sex)) {
                    binding.checkBox1.setChecked(true);
                    binding.checkBox2.setChecked(false);
                } else if ("0".equals(sex)) {
                    binding.checkBox2.setChecked(true);
                    binding.checkBox1.setChecked(false);
                }
            }
            checkLabel(clientListBean.getLabel());
        }
    }

    /**
     * Spaces are removed only for the PhoneUtils.isMobile check; the text placed in mobileEdit
     * keeps them. If the number fails the check, a toast is shown and mobileEdit is left as it
     * was, but the name is still filled.
     */
    public void fillContact(String name, String phone) {
        nameEdit.setText(name);
        nameEdit.setSelection(nameEdit.getText().toString().length());
        String phoneWithoutSpaces = phone.replaceAll(" ", "");
        if (PhoneUtils.isMobile(phoneWithoutSpaces)) {
            mobileEdit.setText(phone);
            mobileEdit.setSelection(phone.length());
        } else {
            showToast(ResUtils.getString(2131821508));
        }
    }

    /**
     * 根据标签勾选对应的选项
     *
     * @param label 标签
     */
    public final void checkLabel(String label) {
        // A null or empty label leaves all boxes as they are; any value other than "2", "3" or "4"
        // ticks the default box, which gives labelType 1.
        if (TextUtils.isEmpty(label)) {
            return;
        }

        switch (label) {
            case "2":
                labelSecondBox.setChecked(true);
                break;
            case "3":
                labelThirdBox.setChecked(true);
                break;
            case "4":
                labelFourthBox.setChecked(true);
                break;
            default:
                labelDefaultBox.setChecked(true);
                break;
        }
    }

    /**
     * 读取通讯录返回的联系人姓名和电话
     *
     * @param contactUri 通讯录对应的Uri
     */
    public final String[] readContact(Uri contactUri) {
        // Index 0 holds the display name and index 1 the phone number.
        String[] contactsInfo = new String[2];//0:contacts, 1:phone
        Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
        // The cursor is closed on both paths; a null cursor or one with no rows gives a toast and
        // null.
        if (cursor != null && cursor.moveToFirst()) {
            String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            contactsInfo[0] = displayName;
            contactsInfo[1] = phoneNumber;
            Logger.d("contacts : " + contactsInfo[0]);
            Logger.d("contactsUsername :" + contactsInfo[1]);
            cursor.close();
            return contactsInfo;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            showToast("联系人信息读取失败");
            return null;
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        // The form closes at once only when nothing was entered (no house, name, mobile, time or
        // memo, and sex still "2"); otherwise showExitPrompt is called.
        if (id == 2131296720) {
            if (TextUtils.isEmpty(houseId) && TextUtils.isEmpty(name) && TextUtils.isEmpty(mobile) && TextUtils.isEmpty(selectedTime) && TextUtils.isEmpty(memo) && sex.equals("2")) {
                finish();
            } else {
                showExitPrompt();
            }
        } else if (id == R.id.textView1_0a32) {
            Intent intent = new Intent(this, ReportHouseActivity.class);
            // The current houseId is passed as "select_houseId"; the pick comes back in
            // onActivityResult under request code 0.
            intent.putExtra("select_houseId", houseId);
            startActivityForResult(intent, 0);
        } else if (id == R.id.textView4_0a36) {
            // The keyboard is hidden before each popup or dialog opens.
            KeyboardUtils.hideKeyboard(this);
            showNotifyMenu();
        } else if (id == R.id.imageView_03ee) {
            KeyboardUtils.hideKeyboard(this);
            showImportMenu();
        } else if (id == R.id.textView3_0a34) {
            KeyboardUtils.hideKeyboard(this);
            showDatePicker();
        } else if (id == R.id.button_009d) {
            startActivity(new Intent(this, CutomersActivity.class));
        } else if (id == R.id.button1) {
            // The ID card is read only at submit time; the memo is read again and trimmed here,
            // replacing the untrimmed value stored by memoWatcher.
            String idCard = binding.editText1.getText().toString().trim();
            if (binding.noEmojiEditText.getText() != null) {
                memo = binding.noEmojiEditText.getText().toString().trim();
            }

            Logger.d("name=" + name + "\nmobile=" + mobile + "\ngender="
                    + sex + "\nidCardNum=" + idCard + "\ntime="
                    + selectedTime + "\nmemo=" + memo + "\nnotify="
                    + notifyFlag);
            // The progress dialog is dismissed in showReportInfo.
            showProgress("");
            presenter.submitReport(houseId, name, mobile, sex, idCard, selectedTime, memo, mobileMode, notifyFlag, labelType);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the same empty-form check as the toolbar's first layout; super is
            // not called for this key.
            binding.toolbar.firstLayout.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 客户姓名输入监听
     */
    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the field disables submit at once, and afterTextChanged then sets name to
            // an empty string.
            if (TextUtils.isEmpty(s.toString())) {
                binding.button1.setEnabled(false);
            } else if (TextUtils.isEmpty(name)) {
                name = s.toString().trim();
                updateSubmitButton();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            name = s.toString().trim();
        }
    };

    /**
     * 备注输入字数统计
     */
    public TextWatcher memoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter reads "n/300" and turns red above 290.
            int length = s.length();
            String lengthStr = length + "/300";
            if (length > 290) {
                SpannableStringBuilder builder = new SpannableStringBuilder(lengthStr);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                // The span ends at length minus 3, so for "295/300" characters 0 to 3 ("295/") are
                // red.
                builder.setSpan(redSpan, 0, lengthStr.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.textView2.setText(builder);
            } else {
                binding.textView2.setText(lengthStr);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stored untrimmed; the submit click trims it.
            memo = s.toString();
        }
    };

    /**
     * 点击时间设置回调
     */
    private void onTimeSet(int selectedDay, TimePicker view, int hourOfDay, int minute) {
        //选择了同一天的时间，判断是不是在当前时间之后
        if (selectedDay == day) {
            // Only a time on the same day as the stored day is checked against the earliest
            // moment. If the earliest moment is 10:05, picking 10:04 shows a toast and returns,
            // while 10:05 is accepted.
            if (hourOfDay < hour) {
                showToast(ResUtils.getString(2131821564));
                return;
            } else if (hourOfDay == hour) {
                if (minute < this.minute) {
                    showToast(ResUtils.getString(2131821564));
                    return;
                }
            }
        }
        // Hour and minute are zero-padded: hour 9 and minute 5 append " 09:05" to dateText.
        if (hourOfDay < 10) {
            timeBuilder.append(dateText).append(" ").append("0").append(hourOfDay);
        } else {
            timeBuilder.append(dateText).append(" ").append(hourOfDay);
        }
        if (minute < 10) {
            timeBuilder.append(":").append("0").append(minute);
        } else {
            timeBuilder.append(":").append(minute);
        }
        selectedTime = timeBuilder.toString();
        binding.textView3.setText(selectedTime);
        // The builder is emptied so the next time pick starts fresh.
        timeBuilder.delete(0, timeBuilder.length());
        updateSubmitButton();
    }

    public View.OnFocusChangeListener mobileFocusListener = (v, hasFocus) -> {
        if (!hasFocus) {
            // Losing focus hides the soft keyboard.
            KeyboardUtils.hideKeyboard(ReportClientActivity.this);
        }
    };

    /**
     * 日期设置回调
     */
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are 0-based, hence the +1; day and month are not zero-padded.
        dateText = year + "-" + (month + 1) + "-" + dayOfMonth;
        timeBuilder = new StringBuilder();
        // A new 24-hour dialog is created for each date pick, starting at the earliest hour and
        // minute; the picked day of month is passed on for the check in onTimeSet.
        timePickerDialog = new TimePickerDialog(this, 2131886357,
                (picker, hourOfDay, minuteOfHour) -> onTimeSet(dayOfMonth, picker, hourOfDay, minuteOfHour),
                hour, minute, true);
        timePickerDialog.show();
    }

    private void onSexOneChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking one sex box unticks the other, whose listener sets "2" first; this line then
        // sets the final value. Unticking a box alone leaves "2".
        if (isChecked) {
            binding.checkBox2.setChecked(false);
            sex = "1";
        } else {
            sex = "2";
        }
    }

    private void onSexZeroChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.checkBox1.setChecked(false);
            sex = "0";
        } else {
            sex = "2";
        }
    }

    private void onReportResult(ActivityResult activityResult) {
        // Only RESULT_OK from the success screen closes this activity.
        if (activityResult.getResultCode() == Activity.RESULT_OK) finish();
    }

    private void onLabelDefaultChanged(CompoundButton buttonView, boolean isChecked) {
        // The unticked boxes' listeners set labelType to 0 first, and the assignment here runs
        // last. For example, ticking the default box while box 2 is ticked runs
        // onLabelSecondChanged(false), giving 0, and then sets 1.
        if (isChecked) {
            labelSecondBox.setChecked(false);
            labelThirdBox.setChecked(false);
            labelFourthBox.setChecked(false);
            labelType = 1;
        } else {
            labelType = 0;
        }
    }

    private void onLabelSecondChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            labelDefaultBox.setChecked(false);
            labelThirdBox.setChecked(false);
            labelFourthBox.setChecked(false);
            labelType = 2;
        } else {
            labelType = 0;
        }
    }

    private void onLabelThirdChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            labelDefaultBox.setChecked(false);
            labelSecondBox.setChecked(false);
            labelFourthBox.setChecked(false);
            labelType = 3;
        } else {
            labelType = 0;
        }
    }

    private void onLabelFourthChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            labelDefaultBox.setChecked(false);
            labelSecondBox.setChecked(false);
            labelThirdBox.setChecked(false);
            labelType = 4;
        } else {
            labelType = 0;
        }
    }

    private void onMobileSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking shows the stored plain number in mode 0; the field becomes editable only when
        // the number came neither from the launch extra nor from clientInfo.
        if (isChecked) {
            mobileEdit.setText(mobile);
            mobileMode = 0;
            if (!mobileFromIntent) {
                if (clientInfo == null) {
                    setEditTextFocusable(mobileEdit, true);
                }
            }
        } else {
            // Unticking switches to mode 1, shows the masked number and locks the field.
            mobileMode = 1;
            mobileEdit.setText(encryptedMobile);
            setEditTextFocusable(mobileEdit, false);
        }
    }

    private void onMobileTextChanged(String mobileText) {
        // At 11 or more characters in mode 0, the text becomes mobile and its masked copy is
        // computed. Unticking checkBox7 then, if it was ticked, runs onMobileSwitchChanged(false),
        // which moves to mode 1 and shows the masked text. In mode 1 the shown text is never
        // copied into mobile.
        if (mobileText.length() >= 11) {
            if (mobileMode == 0) {
                mobile = mobileText;
                encryptedMobile = PhoneUtils.maskMobile(mobile);
                if (!mobileFromIntent) {
                    binding.checkBox7.setChecked(false);
                }
            }
            updateSubmitButton();
            if (!mobileFromIntent) {
                binding.checkBox7.setVisibility(View.VISIBLE);
            }
        } else {
            // Under 11 characters, the switch is hidden and submit is disabled; mobile keeps its
            // last value.
            if (!mobileFromIntent) {
                binding.checkBox7.setVisibility(View.GONE);
            }
            if (binding.button1.isEnabled()) {
                binding.button1.setEnabled(false);
            }
        }
    }

    /**
     * 更新提交按钮状态
     */
    public final void updateSubmitButton() {
        // The button starts disabled and is enabled only when a house is chosen, the name is
        // non-empty, mobile passes PhoneUtils.isMobile and a time is selected. The order of the
        // checks only decides which message is passed to Logger.e.
        binding.button1.setEnabled(false);
        // Called after each change to the house, name, mobile or time. The mobile check reads the
        // stored mobile field, not the shown text, so a masked display does not affect it.
        if (TextUtils.isEmpty(houseId)) {
            Logger.e("houseId can not be empty");
        } else if (TextUtils.isEmpty(name)) {
            Logger.e("name can not be empty");
        } else if (!PhoneUtils.isMobile(mobile)) {
            Logger.e("mobile can not be empty");
        } else if (TextUtils.isEmpty(selectedTime)) {
            Logger.e("time can not be empty");
        } else {
            binding.button1.setEnabled(true);
        }
    }

    @Override
    public void showReportInfo(boolean success, ReportInfoBean info) {
        // The progress dialog from the submit click is dismissed in both outcomes; on failure the
        // message is only logged.
        dismissProgressDialog();
        if (success) {
            // Three events are posted before the success screen is launched with the returned
            // info; that screen's result reaches onReportResult.
            EventBus.getDefault().post(new MessageEvent(132));
            EventBus.getDefault().post(new MessageEvent(1091));
            EventBus.getDefault().post(new MessageEvent("invalid"));
            resultLauncher.launch(new Intent(this, ReportSuccessActivity.class).putExtra("report_info_bean", info));
        } else {
            Logger.e(ResUtils.getString(2131821538));
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        // binding is assigned here as a side effect, and initView and everything after it read
        // that field, so this must run first.
        return binding = ActivityReportClientBinding.inflate(getLayoutInflater());
    }
}
