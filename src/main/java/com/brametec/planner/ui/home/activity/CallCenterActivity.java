/*
 * Dial-pad screen where key taps build a number in inputBuilder, which is written into etPhone.
 * The etPhone text listener copies that text into phoneNumber and filters allContacts into the
 * contact list. Calls go straight to the device dialer, or, when callType is 1, through
 * requestVisitorMobile, which fetches a substitute number from the server and dials it in
 * callPhone. With enter_type 1 the screen instead returns a typed or tapped number as the "mobile"
 * result extra. callType is persisted under "call_type", and contacts are loaded only through the
 * READ_CONTACTS permission callback.
 */
package com.brametec.planner.ui.home.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityCallCenterBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.activity.CallRecordsActivity;
import com.brametec.planner.ui.mine.activity.MailListActivity;
import com.brametec.planner.ui.mine.activity.OcrHintActivity;
import com.brametec.planner.ui.mine.adapter.ContactAdapter;
import com.brametec.planner.ui.mine.adapter.DialKeyboardAdapter;
import com.brametec.planner.ui.mine.bean.ContactBean;
import com.brametec.planner.ui.mine.bean.VisitorPhoneBean;
import com.brametec.planner.widget.MobileEditText;
import com.brametec.planner.widget.MyGridItemDecoration2;
import com.brametec.planner.widget.MyItemDecoration;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ContactUtils;
import app.util.PermissionUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;
import com.brametec.planner.util.SpUtil;
import com.orhanobut.logger.Logger;


import java.util.ArrayList;
import java.util.List;

/**
 * 拨号页面：数字键盘输入号码、按号码筛选联系人，支持本机或小号拨打
 */
public class CallCenterActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * Assigned in getViewBinding; initView reads every view from it, so it depends on
     * getViewBinding having run first.
     */
    public ActivityCallCenterBinding binding;

    // toolbar
    public TextView tvRight;
    public TextView tvTitle;
    // content
    public MobileEditText etPhone;
    public ImageView ivDelete;
    public RecyclerView rvKeyboard;
    public RecyclerView rvContacts;
    public TextView tvCallType;
    public ConstraintLayout clCallBar;
    public Button btnSure;       // 确定按钮

    public String token;   // 登录token
    /**
     * Holds the typed digits. After each key press or delete, etPhone is rewritten from it, and
     * the text listener then updates phoneNumber. Created in initData.
     */
    public StringBuilder inputBuilder;    // 话机数字键盘输入框的字符串
    /**
     * Stays null until loadContacts runs from the permission callback; while it is null,
     * filterContacts matches nothing.
     */
    public List<ContactBean> allContacts; // 通讯录里的全部联系人

    // 根据输入号码筛选后的联系人
    public final List<ContactBean> filteredContacts = new ArrayList<>();

    /**
     * Read when calling from the keypad and from a contact row; changed only by the call-type
     * popup menu.
     */
    public int callType = 0;  // 拨打方式：1-小号 0-本机
    /**
     * Read from the "enter_type" extra. Value 1 hides the call bar, shows btnSure, and makes
     * contact taps and btnSure return the number instead of dialing.
     */
    public int enterType = 0;  // 进入类型：1-手动录入

    // 数字键盘数字
    public final List<String> keyboardNumbers = new ArrayList<>();

    public ContactAdapter contactAdapter;   // 联系人列表适配器

    // 输入的号码
    public String phoneNumber = "";

    // 菜单展开时的箭头
    public Drawable menuShownDrawable;
    // 菜单收起时的箭头
    public Drawable menuHiddenDrawable;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityCallCenterBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; the one network call is made directly through HttpUtil.
        return null;
    }


    @Override
    public void initView() {
        ToolbarNoLineBinding toolbar = binding.toolbar;
        tvTitle = toolbar.subtitleView;
        tvRight = toolbar.titleView;
        etPhone = binding.edtNum;
        ivDelete = binding.imgSave;
        rvKeyboard = binding.view1;
        rvContacts = binding.viewpage1;
        tvCallType = binding.tv1;
        clCallBar = binding.constraintLayout;
        btnSure = binding.btnCall;
        // All of these clicks go to onClick, which dispatches on the view id.
        toolbar.firstLayout.setOnClickListener(this::onClick);
        tvRight.setOnClickListener(this::onClick);
        ivDelete.setOnClickListener(this::onClick);
        binding.tv2.setOnClickListener(this::onClick);
        binding.imgShow.setOnClickListener(this::onClick);
        binding.tv3.setOnClickListener(this::onClick);
        btnSure.setOnClickListener(this::onClick);

        enterType = getIntent().getIntExtra("enter_type", 0);
        if (1 == enterType) {
            tvTitle.setText("手动录入");
            tvCallType.setVisibility(View.GONE);
            clCallBar.setVisibility(View.GONE);
            btnSure.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(R.string.txt_call_center);
            tvRight.setText(R.string.txt_call_records);
            tvRight.setTextColor(ResUtils.getColor(R.color.comm_text_blue));
            tvRight.setVisibility(View.VISIBLE);
        }
        // Every text change, including the programmatic setText calls after key presses and
        // deletes, runs filterContacts.
        etPhone.setTextChangeListener(this::filterContacts);
        tvCallType.setOnClickListener(this::onCallTypeClick);
        // 九宫格布局
        rvKeyboard.setLayoutManager(new GridLayoutManager(this, 3));
        rvKeyboard.addItemDecoration(new MyGridItemDecoration2(3, 0.5f));
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        rvContacts.addItemDecoration(new MyItemDecoration());
        menuShownDrawable = ResUtils.getDrawable(R.drawable.ic_arrow_down_blue_28);
        // setCompoundDrawables draws a drawable at its bounds, so each arrow gets its intrinsic
        // minimum size here; without bounds it would not show.
        menuShownDrawable.setBounds(0, 0, menuShownDrawable.getMinimumWidth(), menuShownDrawable.getMinimumHeight());
        menuHiddenDrawable = ResUtils.getDrawable(R.drawable.ic_arrow_down_white_28);
        menuHiddenDrawable.setBounds(0, 0, menuHiddenDrawable.getMinimumWidth(), menuHiddenDrawable.getMinimumHeight());
    }

    @Override
    public void initData() {
        token = App.getInstance().getPlannerId();
        // Restores the call mode chosen last time; with no saved value it defaults to 0, the
        // device's own number.
        callType = SpUtil.getInt("call_type", 0);
        if (1 == callType) {
            tvCallType.setText("小号拨打");
        } else {
            tvCallType.setText("本机号码");
        }
        // Adds "1" through "9"; "*", "0" and "#" follow to complete the bottom row.
        for (int i = 1; i < 10; i++) {
            keyboardNumbers.add(i + "");
        }
        keyboardNumbers.add("*");
        keyboardNumbers.add("0");
        keyboardNumbers.add("#");
        inputBuilder = new StringBuilder();

        // 拨号键盘
        DialKeyboardAdapter boardAdapter = new DialKeyboardAdapter(keyboardNumbers);
        boardAdapter.setListener(this::onKeyClick);
        rvKeyboard.setAdapter(boardAdapter);

        // loadContacts is the callback. Until it runs, allContacts is null and the contact list
        // stays empty however much is typed.
        PermissionUtils.getInstance().requestPermissions(this, this::loadContacts, Manifest.permission.READ_CONTACTS);

        // 联系人列表适配器
        contactAdapter = new ContactAdapter(enterType);
        contactAdapter.setListener(new ContactAdapter.ContactActionListener() {
            @Override
            public void onItemClick(String rawPhone) {
                // Outside manual entry a row tap does nothing; calls start only from the row's
                // call action.
                if (1 == enterType) {
                    Intent intent = new Intent();
                    intent.putExtra("mobile", rawPhone);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onCallClick(String rawPhone) {
                // In proxy mode a contact's number goes through PhoneUtils.formatPhone before the
                // request, while the keypad path sends phoneNumber as is.
                if (1 == callType) {
                    showProgress("");
                    requestVisitorMobile(PhoneUtils.formatPhone(rawPhone));
                } else {
                    PhoneUtils.call(CallCenterActivity.this, rawPhone);
                }
            }
        });
        rvContacts.setAdapter(contactAdapter);
        // A short tap on the delete icon removes one digit (in onClick); a long press clears them
        // all.
        ivDelete.setOnLongClickListener(this::onDeleteLongClick);

        showSuccessView();
    }

    /**
     * 设置数字
     *
     * @param number 数字
     */
    private void onKeyClick(String number) {
        // The limit checks phoneNumber, the text last reported by the listener, not inputBuilder.
        // With 11 digits shown, pressing "5" only logs, and etPhone is rewritten with the same 11
        // digits.
        if (phoneNumber.length() < 11) {
            inputBuilder.append(number);
        } else {
            Logger.e("手机号码已达11位");
        }
        etPhone.setText(inputBuilder.toString());
        // Keeps the cursor after the last digit, since setText would otherwise place it elsewhere.
        etPhone.setSelection(inputBuilder.length());
    }

    /**
     * 删除全部数字
     *
     * @param v 被长按的视图
     * @return true，消费长按事件
     */
    private boolean onDeleteLongClick(View v) {
        if (inputBuilder.length() > 0) {
            inputBuilder.delete(0, inputBuilder.length());
            etPhone.setText(inputBuilder.toString());
            etPhone.setSelection(inputBuilder.length());
        }
        // Returning true consumes the long press, so the single-digit delete click does not also
        // fire.
        return true;
    }

    private void loadContacts() {
        allContacts = ContactUtils.getInstance().getContacts(this);
    }

    private void filterContacts(String phoneNum) {
        phoneNumber = phoneNum;
        filteredContacts.clear();
        // Matching is a substring test anywhere in the phone: typing "138" keeps every contact
        // whose number contains 138. Empty input or unloaded contacts leave the list empty.
        if (!TextUtils.isEmpty(phoneNumber) && allContacts != null) {
            for (ContactBean contactBean : allContacts) {
                if (contactBean.getPhone().contains(phoneNumber)) {
                    // Adds a fresh ContactBean carrying only the name and phone.
                    filteredContacts.add(new ContactBean(contactBean.getName(), contactBean.getPhone()));
                }
            }
        }
        // Called on every change, including an empty one, so clearing the input also clears the
        // displayed list.
        contactAdapter.updateContacts(filteredContacts, phoneNumber);
    }


    /*
     * 获取小号
     */
    public void requestVisitorMobile(final String mobile) {
        // The request runs on the io scheduler and delivers on the main thread. Callers show the
        // progress dialog first; both outcomes dismiss it.
        HttpUtil.getInstance().getApiService().getVisitorMobile(token, "", mobile, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<VisitorPhoneBean>>() {
                    @Override
                    public void onFailure(String errorInfo) {
                        showToast(ResUtils.getString(R.string.txt_error_net));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResultEntity<VisitorPhoneBean> visitorPhoneBeanResultEntity) {
                        // callPhone runs only when checkCode accepts the response code. The dialog
                        // is dismissed whether or not the code is accepted.
                        if (ResultCodeCheck.checkCode(CallCenterActivity.this, visitorPhoneBeanResultEntity.getCode(), visitorPhoneBeanResultEntity.getMsg())) {
                            callPhone(visitorPhoneBeanResultEntity.getData());
                        }
                        dismissProgressDialog();
                    }
                });
    }

    private void onCallTypeClick(View v) {
        showCallTypeMenu();
    }

    /**
     * 显示通话方式菜单
     */
    public final void showCallTypeMenu() {
        // The menu is anchored to tvCallType. Its arrow switches to the shown drawable on open and
        // back to the hidden one on dismiss.
        PopupMenu popupMenu = new PopupMenu(this, tvCallType);
        popupMenu.getMenuInflater().inflate(R.menu.menu_call_type, popupMenu.getMenu());
        popupMenu.show();
        tvCallType.setCompoundDrawables(null, null, menuShownDrawable, null);

        popupMenu.setOnMenuItemClickListener(item -> {
            // The label takes the chosen item's title, so it matches the stored mode.
            tvCallType.setText(item.getTitle());
            // 切换拨打方式
            if (R.id.menu_call_type2 == item.getItemId()) {
                // 本机
                callType = 0;
            } else if (R.id.menu_call_type1 == item.getItemId()) {
                // 小号
                callType = 1;
            }
            // Saved on every selection; an item matching neither id leaves callType as it was but
            // still writes it.
            SpUtil.putInt("call_type", callType);
            return true;
        });

        popupMenu.setOnDismissListener(menu -> tvCallType.setCompoundDrawables(null, null, menuHiddenDrawable, null));
    }

    /**
     * 拨打电话
     *
     * @param visitorPhoneBean bean
     */
    public final void callPhone(VisitorPhoneBean visitorPhoneBean) {
        // An empty substitute number is reported as a network error, and nothing is dialed.
        if (TextUtils.isEmpty(visitorPhoneBean.getPhone())) {
            showToast(ResUtils.getString(R.string.txt_error_net));
            return;
        }
        PhoneUtils.call(this, visitorPhoneBean.getPhone());
        // Clearing etPhone triggers the listener, which resets phoneNumber and empties the contact
        // list. inputBuilder is then cleared so the next key starts fresh.
        etPhone.setText("");
        inputBuilder.delete(0, inputBuilder.length());
    }

    public void onClick(View v) {
        if (v.getId() == R.id.firstLayout) {
            finish();
        } else if (v.getId() == R.id.titleView) {
            // 呼叫记录
            startActivity(new Intent(this, CallRecordsActivity.class));
        } else if (v.getId() == R.id.imgSave) {
            // 逐个删除
            if (inputBuilder.length() > 0) {
                // Removes only the last digit, then rewrites etPhone so phoneNumber and the filter
                // follow.
                inputBuilder.deleteCharAt(inputBuilder.length() - 1);
                etPhone.setText(inputBuilder.toString());
                etPhone.setSelection(inputBuilder.length());
            } else {
                Logger.e("已经全部删除！");
            }
        } else if (v.getId() == R.id.tv2) {
            startActivity(new Intent(this, MailListActivity.class));
        } else if (v.getId() == R.id.imgShow) {
            // 拨打电话
            if (PhoneUtils.isMobile(phoneNumber)) {
                if (1 == callType) {
                    showProgress("");
                    requestVisitorMobile(phoneNumber);
                } else {
                    PhoneUtils.call(this, phoneNumber);
                }
            } else {
                showToast("请输入正确的手机号");
            }
        } else if (v.getId() == R.id.tv3) {
            startActivity(new Intent(this, OcrHintActivity.class));
        } else if (v.getId() == R.id.btnCall) {
            // 确定 带回号码
            if (PhoneUtils.isMobile(phoneNumber)) {
                Intent intent = new Intent();
                intent.putExtra("mobile", phoneNumber);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showToast("请输入正确的手机号");
            }
        }
    }
}
