/*
 * Dials a list of phone numbers passed in the launching intent one after another and shows each
 * row's state in a RecyclerView. The dial button starts or pauses the run. dialCurrent dials the
 * number at currentPosition after a permission check; for visitor-type numbers it first asks the
 * server for the number to call. A "hangUp" EventBus event marks the row as dialed, advances
 * currentPosition and, unless the run is paused, dials the next number three seconds later. The
 * flags dialing, paused, singleCall and handlingHangUp together decide whether a hang-up moves the
 * run forward. A shared confirm dialog either uploads every number or clears the list and closes
 * the screen.
 */
package com.brametec.planner.ui.mine.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityHostingDialBinding;
import com.brametec.planner.receiver.PhoneReceiver;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.AddClientActivity;
import com.brametec.planner.ui.mine.adapter.CallAdapter;
import com.brametec.planner.ui.mine.bean.CallBean;
import com.brametec.planner.ui.mine.bean.VisitorPhoneBean;
import com.brametec.planner.widget.MyItemDecoration;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DensityUtil2;
import app.util.PermissionUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：多号码自托管拨号界面
 */
public class HostingDialActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * Holds the binding created in getViewBinding, so initView can read its views.
     */
    public ActivityHostingDialBinding binding;
    public TextView titleView, rightButton;
    public RecyclerView recyclerView;
    public CallAdapter adapter;
    public TextView dialButton;

    /**
     * 是否已暂停
     */
    public boolean paused = true;
    /**
     * 0-未拨打，1-拨打中
     */
    public boolean dialing;
    /**
     * Registered in initView for the outgoing-call action and a call-state action, and
     * unregistered in onDestroy.
     */
    public PhoneReceiver phoneReceiver;

    /**
     * Replaced in initData by the list passed under "result_list"; currentPosition,
     * selectedPosition and every adapter position index into it.
     */
    public List<CallBean> callList = new ArrayList<>();
    /**
     * 对话框
     */
    public AlertDialog dialog;
    /**
     * Message line of the shared dialog, rewritten before each show so it matches the actionType
     * being confirmed.
     */
    public TextView tipView;

    /**
     * Index of the number the sequential run is on, from 0 up to callList.size(); a value equal to
     * the size means every number has been handled, and each method checks for that before
     * indexing.
     */
    public int currentPosition;
    /**
     * 进入来源
     */
    public int enterType;
    /**
     * 电话类型：1-访客号码
     */
    public int callType;
    /**
     * 是否正在处理挂断
     */
    public boolean handlingHangUp;
    /**
     * 是否为单独拨打
     */
    public boolean singleCall;
    /**
     * 1-上传号码，其他-退出
     */
    public int actionType = -1;
    /**
     * Row opened in the client screen, kept so onActivityResult can mark that same row as a
     * client.
     */
    public int selectedPosition;
    /**
     * 是否已上传
     */
    public boolean uploaded;

    /**
     * Read once in initData and sent with every request this screen makes.
     */
    public String token;

    public HostingDialActivity() {
        DensityUtil2.dpToPx(9f);
    }

    @Override
    public ViewBinding getViewBinding() {
        // Stores the binding in the field as well as returning it, because the other methods reach
        // their views through the field.
        return binding = ActivityHostingDialBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; this activity makes every request itself.
        return null;
    }

    @Override
    public void initView() {
        // Registration lets onMessageEvent receive the "hangUp" events that drive the run.
        EventBus.getDefault().register(this);

        titleView = binding.toolbar.subtitleView;
        rightButton = binding.toolbar.titleView;
        recyclerView = binding.recyclerView;
        dialButton = binding.tvPhone;

        // All four clickable views share onClick, which tells them apart by view id and applies
        // one shared throttle.
        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        rightButton.setOnClickListener(this::onClick);
        dialButton.setOnClickListener(this::onClick);
        binding.tvAddress.setOnClickListener(this::onClick);

        //recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration(0.5f));
        //dialog
        initDialog();

        //打电话广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        // OPPO 通话状态广播
        intentFilter.addAction("com.oppo.incallscreen.state");
        phoneReceiver = new PhoneReceiver(PhoneReceiver.TYPE_CALL_CENTER);
        registerReceiver(phoneReceiver, intentFilter);
    }

    @Override
    public void initData() {
        callList = (List<CallBean>) getIntent().getSerializableExtra("result_list");
        // A stored call_type of 1 means each number is first resolved through queryVisitorMobile
        // before it is dialed.
        callType = SharedPrefsUtils.getInt("call_type", 0);
        enterType = getIntent().getIntExtra("enter_type", 0);

        // Only enterType 0 shows the next-step button, which opens the upload confirmation.
        if (enterType == 0) {//只展示导入的号码
            titleView.setText(R.string.call_title);
            rightButton.setText(R.string.next_step);
            rightButton.setTextColor(ResUtils.getColor(R.color.main_orange));
            rightButton.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(R.string.loop_dial_title);
        }

        adapter = new CallAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setCalls(callList);
        adapter.setListener(new CallAdapter.CallActionListener() {
            @Override
            public void onMobileChanged(int position, String mobile) {
                // Writes an edited number back into the row, so later dialing and uploading use
                // the new value.
                callList.get(position).setMobile(mobile);
            }

            @Override
            public void onClientClick(int position) {
                selectedPosition = position;

                Intent intent = new Intent(HostingDialActivity.this, AddClientActivity.class);
                // Request code 3 is what onActivityResult matches to mark the selected row as a
                // client.
                intent.putExtra("enter_type", 3);//查看
                intent.putExtra("mobile", callList.get(selectedPosition).getMobile());
                startActivityForResult(intent, 3);
            }

            @Override
            public void onRemoveClick(int position) {
                // singleCall keeps the hang-up of this one-off call from advancing the run. It
                // also makes queryVisitorMobile dial the returned number directly, without the
                // pause and permission path.
                singleCall = true;
                //访客电话
                if (1 == callType) {
                    showProgress("");
                    queryVisitorMobile(callList.get(position).getMobile());
                } else {//打电话
                    PhoneUtils.callPhone(HostingDialActivity.this, callList.get(position).getMobile());
                }
            }
        });
        token = App.getInstance().getToken();

        showSuccessView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the client screen started for request code 3 flags the row
        // stored in selectedPosition.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            //标记为客户
            callList.get(selectedPosition).setIs_client("1");
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    public long lastClickTime = 0;

    public void onClick(View v) {
        // Any click within 1000 ms of the previous one is dropped. Internal performClick calls
        // therefore reset lastClickTime to 0 first.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        if (v.getId() == binding.toolbar.firstLayout.getId()) {
            //暂停拨打
            if (dialing) {
                // Pauses the run through the dial button's toggle. lastClickTime is cleared so the
                // throttle does not swallow this nested click.
                lastClickTime = 0;
                dialButton.performClick();
            }
            // With actionType -1, confirming the dialog clears the list and finishes.
            actionType = -1;
            if (enterType == 0) {
                tipView.setText(ResUtils.getString(R.string.call_back_tip));
            } else {
                tipView.setText(ResUtils.getString(R.string.call_back_tip2));
            }
            dialog.show();
        } else if (v.getId() == rightButton.getId()) {
            if (callList.isEmpty()) {
                showToast("请先添加号码");
                return;
            }
            // uploaded becomes true only after a successful upload, so the upload cannot be
            // confirmed twice.
            if (uploaded) {
                showToast("请勿重复操作");
                return;
            }

            actionType = 1;
            tipView.setText(ResUtils.getString(R.string.upload_tip));
            dialog.show();
        } else if (v.getId() == dialButton.getId()) {
            if (callList.isEmpty()) {
                showToast("请先添加号码");
                return;
            }
            // currentPosition equal to the list size means the run has already reached its end.
            if (currentPosition >= callList.size()) {
                showToast("拨号已完成");
                return;
            }
            // The dial button toggles. Pausing marks the current row as status 2; resuming clears
            // singleCall so automatic hang-up handling applies again.
            if (dialing) {
                dialing = false;
                paused = true;
                dialButton.setText(R.string.resume_call);
                updateStatus(2);
            } else {
                paused = false;
                singleCall = false;
                // dialing becomes true only in startCall, once a call is actually placed. If a
                // visitor lookup fails before that, paused is false but the button still shows its
                // start state.
                dialCurrent();
            }
        } else if (v.getId() == binding.tvAddress.getId()) {//添加客户
            if (callList.isEmpty()) {
                showToast("请先添加号码");
                return;
            }
            //取消拨打中状态
            if (dialing) {
                lastClickTime = 0;
                dialButton.performClick();
            }
            // Any actionType other than 1 takes the same confirm branch as -1: clear the list and
            // finish.
            actionType = 2;
            if (enterType == 0) {
                tipView.setText(ResUtils.getString(R.string.add_client_tip));
            } else {
                tipView.setText(ResUtils.getString(R.string.add_client_tip2));
            }
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialing) {
            dialing = false;
            paused = true;
        }
        unregisterReceiver(phoneReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程中执行
    public void onMessageEvent(MessageEvent event) {
        // singleCall is set when a single row is dialed from the list. While it holds, hang-ups
        // never advance currentPosition; resuming with the dial button clears it.
        if (singleCall) return;
        // 接收到分发过来的事件
        switch (event.getKey()) {
            case "hangUp":
                Logger.e("有效挂断position：" + currentPosition);
                // Duplicate hangUp events for one call are dropped: handlingHangUp stays true until
                // resumeNextCall runs after the delay, or until the last number has been handled or
                // dialing is paused.
                if (!handlingHangUp) {
                    handlingHangUp = true;
                    //1.上报拨打结果
                    if (2 == enterType) {
                        distributeCall(callList.get(currentPosition).getId());
                    }
                    //2.更新界面
                    updateStatus(3);
                    // Example with three numbers: a hang-up at position 2 marks row 2 as status 3
                    // and sets currentPosition to 3. That reaches the size, so the run ends and
                    // the flag is released.
                    currentPosition++;
                    if (currentPosition >= callList.size()) {
                        dialButton.setText(R.string.resume_call);
                        handlingHangUp = false;
                        showToast("拨号已完成");
                    } else {
                        //拨打下一个
                        if (paused) {
                            handlingHangUp = false;
                            return;
                        }
                        // The handler is created on the main thread because the subscription uses
                        // ThreadMode.MAIN. resumeNextCall runs 3000 ms later and keeps
                        // handlingHangUp set until then.
                        new Handler().postDelayed(this::resumeNextCall, 3000);
                    }
                }
                break;
        }
    }

    /**
     * 确定操作
     */
    private void onDialogConfirm(View view) {
        dialog.dismiss();

        if (actionType != 1) {
            callList.clear();
            // RESULT_OK is set only when at least one hang-up has advanced the run.
            if (currentPosition > 0) setResult(RESULT_OK);
            finish();
        } else {
            showProgress("");
            //1.整理号码
            String[] mobileArray = new String[callList.size()];
            for (int i = 0; i < callList.size(); i++) {
                mobileArray[i] = callList.get(i).getMobile();
            }
            //2.上传号码
            uploadContacts(mobileArray);
        }
    }

    /**
     * 取消
     */
    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    /**
     * 继续拨打
     */
    private void resumeNextCall() {
        // Releases the hang-up guard before dialing, so the next call's hang-up is accepted.
        handlingHangUp = false;
        dialCurrent();
    }

    /**
     * 标记联系人的拨号状态
     *
     * @param status 0-待拨打，1-拨打中，2-暂停中，3-已拨打
     */
    public final void updateStatus(int status) {
        // After the last hang-up, currentPosition equals the size, so this guard stops a status
        // update past the end.
        if (currentPosition >= callList.size()) {
            Logger.e("java.lang.IndexOutOfBoundsException : Index = " + currentPosition + ",Size = " + callList.size());
            return;
        }
        Logger.d("修改" + currentPosition + "的状态：" + status);
        callList.get(currentPosition).setStatus(status);
        adapter.notifyItemChanged(currentPosition);
    }

    /**
     * 上传通讯录
     */
    public void uploadContacts(String[] mobileArray) {
        // The request runs on the io scheduler and is handled on the main thread. A response that
        // passes ResultCodeCheck marks the upload done, opens OcrScanListActivity and closes this
        // screen.
        HttpUtil.getInstance().getApiService().addContacts(token, mobileArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(HostingDialActivity.this))
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        dismissProgressDialog();
                        if (ResultCodeCheck.checkCode(HostingDialActivity.this, resultEntity.getCode(), resultEntity.getMsg())) {
                            showToast(resultEntity.getMsg());
                            uploaded = true;
                            Intent ocrIntent = new Intent(HostingDialActivity.this, OcrScanListActivity.class);
                            startActivity(ocrIntent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        showToast(ResUtils.getString(R.string.net_error));
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 分配号码呼叫
     */
    @SuppressLint("AutoDispose")
    public void distributeCall(String id) {
        // The outcome is only logged on success, and this request is not bound through
        // RxLifecycleUtil like the others.
        HttpUtil.getInstance().getApiService().distributionPhoneCall(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        Logger.d("分配电资号码呼叫成功！");
                    }

                    @Override
                    public void onFailure(String e) {

                    }
                });
    }

    /**
     * 初始化对话框
     */
    public final void initDialog() {
        // Inflated once; the same dialog and tipView serve all three confirm actions.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_custom_one, new ConstraintLayout(this));
        TextView cancelBtn = view.findViewById(R.id.cancelButton);
        TextView okBtn = view.findViewById(R.id.okButton);
        tipView = view.findViewById(R.id.tipText);

        // Neither back nor an outside touch closes the dialog, so only its two buttons dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        cancelBtn.setOnClickListener(v -> dismissDialog(v));
        okBtn.setOnClickListener(v -> onDialogConfirm(v));
    }

    /**
     * 权限验证并拨打电话号码
     */
    public final void checkPermissionAndDial(String mobile) {
        // Pause is checked again here because queryVisitorMobile reaches this method
        // asynchronously, after the user may have paused.
        if (paused) {
            Logger.d("已暂停");
            return;
        }
        //判断权限再拨号
        PermissionUtils.getInstance().requestPermissions(this, () -> startCall(mobile),
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS);
    }

    /**
     * 拨打当前号码
     */
    public final void dialCurrent() {
        if (paused) {
            Logger.d("已暂停");
            return;
        }
        if (currentPosition >= callList.size()) {
            Logger.e("java.lang.IndexOutOfBoundsException : Index = " + currentPosition + ",Size = " + callList.size());
            return;
        }

        // The visitor path continues in queryVisitorMobile's callback, which either dials or
        // pauses the run.
        if (1 == callType) {
            showProgress("");
            queryVisitorMobile(callList.get(currentPosition).getMobile());
        } else {
            checkPermissionAndDial(callList.get(currentPosition).getMobile());
        }
    }

    /**
     * 查询访客的手机号
     */
    public void queryVisitorMobile(String otherPhone) {
        HttpUtil.getInstance().getApiService().getVisitorMobile(token, "", otherPhone, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(HostingDialActivity.this))
                .subscribe(new BaseObserver<ResultEntity<VisitorPhoneBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<VisitorPhoneBean> resultEntity) {
                        dismissProgressDialog();
                        if (ResultCodeCheck.checkCode(HostingDialActivity.this, resultEntity.getCode(), resultEntity.getMsg())) {
                            // A one-off call dials the returned number at once and skips both the
                            // pause check and the run's status updates.
                            if (singleCall) {
                                PhoneUtils.callPhone(HostingDialActivity.this, resultEntity.getData().getPhone());
                            } else {
                                // An empty number cannot be dialed, so the user sees an error and
                                // an active run is paused through the dial button.
                                if (!TextUtils.isEmpty(resultEntity.getData().getPhone())) {
                                    checkPermissionAndDial(resultEntity.getData().getPhone());
                                } else {
                                    showToast(ResUtils.getString(R.string.net_error));
                                    if (dialing) dialButton.performClick();
                                }
                            }
                        } else {
                            if (dialing) dialButton.performClick();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        showToast(ResUtils.getString(R.string.net_error));
                        dismissProgressDialog();
                        // A failed one-off lookup leaves the run untouched.
                        if (singleCall) return;
                        if (dialing) dialButton.performClick();
                    }
                });
    }

    /**
     * 拨打电话
     */
    private void startCall(String mobile) {
        PhoneUtils.callPhone(this, mobile);

        // The first call of a run resets every row. With three numbers, the statuses become 1, 0,
        // 0 and the adapter switches to compact mode. Rows also become non-editable unless
        // enterType is 1.
        if (currentPosition == 0) {
            for (int i = 0; i < callList.size(); i++) {
                if (i == 0) {
                    callList.get(i).setStatus(1);
                } else {
                    callList.get(i).setStatus(0);
                }
                if (1 == enterType) {
                    adapter.setCompact(true);
                } else {//号码不可编辑
                    callList.get(i).setEditable(false);
                    adapter.setCompact(true);
                }
            }
            adapter.notifyDataSetChanged();
        } else {//将当前拨出去的改为拨打中
            // Later calls change only the current row, to status 1.
            updateStatus(1);
        }

        // Marks the run active only once a call has been placed, and switches the button text to
        // pause.
        if (!dialing) {
            dialing = true;
            dialButton.setText(R.string.pause_call);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through the toolbar back button, so the run is paused and the
        // exit dialog appears. super is not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.toolbar.firstLayout.performClick();
            return false;
        } else return super.onKeyDown(keyCode, event);
    }
}
