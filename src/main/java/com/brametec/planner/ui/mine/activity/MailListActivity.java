/*
 * Shows the call and visit records fetched from the API, with links to the scan list, connection
 * records and distribution screens. loadCallRecords fetches on the io scheduler, delivers on the
 * main thread bound to this activity's lifecycle, and feeds showRecords or the empty or timeout
 * views; onRetry runs it again. Each row can start AddClientActivity for its number, and a
 * RESULT_OK for request code 3 marks that row as a client. A row can also be dialled, either
 * directly or, when the stored call type is 1, after getVisitorMobile returns the number to call.
 * clickedPosition carries the tapped row from the click to the result.
 */
package com.brametec.planner.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityMailListBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.AddClientActivity;
import com.brametec.planner.ui.mine.adapter.MailListAdapter;
import com.brametec.planner.ui.mine.bean.CallRecordsBean;
import com.brametec.planner.ui.mine.bean.VisitorPhoneBean;
import com.brametec.planner.widget.MyItemDecoration;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 来电
 */
public class MailListActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public RecyclerView recordList;

    public MailListAdapter adapter;

    public ActivityMailListBinding binding;
    public String token;
    public int callType;
    public int clickedPosition;

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityMailListBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; this screen calls the API service through HttpUtil itself.
        return null;
    }

    @Override
    public void initView() {
        binding.layoutBtnLine.subtitleView.setText(ResUtils.getString(R.string.call_or_visit_records));
        recordList = binding.mailList;
        binding.tvTitle.setOnClickListener(this::setOnClick);
        binding.tvTitle1.setOnClickListener(this::setOnClick);
        binding.tvTitle2.setOnClickListener(this::setOnClick);
        binding.layoutBtnLine.firstLayout.setOnClickListener(this::setOnClick);

        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.addItemDecoration(new MyItemDecoration());
        // A missing assign_switch value defaults to "0", which hides adManager; INVISIBLE keeps
        // its space in the layout.
        if ("0".equals(SharedPrefsUtils.getString2("assign_switch", "0"))) {
            binding.adManager.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData() {
        token = App.getInstance().getToken();
        callType = SharedPrefsUtils.getInt("call_type", 0);  // 获取拨号方式
        adapter = new MailListAdapter(2);
        recordList.setAdapter(adapter);

        adapter.setListener(new MailListAdapter.OnMailActionListener() {
            @Override
            public void onMessageClick(int position, String key) {
                // 添加客户
                clickedPosition = position;
                // Request code 3 is the one onActivityResult checks before marking the row.
                Intent intent = new Intent(MailListActivity.this, AddClientActivity.class);
                intent.putExtra("enter_type", 3);
                intent.putExtra("mobile", key);
                startActivityForResult(intent, 3);
            }

            @Override
            public void onDetailClick(int position, String key) {
                // 拨号
                clickedPosition = position;
                // Only a call type of 1 goes through the server lookup, with a progress dialog
                // that dialPhone closes; any other value dials the row's own number.
                if (1 == callType) {
                    showProgress("");
                    fetchVisitorMobile(token, key);
                } else {
                    PhoneUtils.call(MailListActivity.this, key);
                }
            }


            @Override
            public void onDeleteClick(int position, String key) {

            }
        });

        loadCallRecords();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // clickedPosition still holds the row set in onMessageClick when the activity was
            // started.
            adapter.markAsClient(clickedPosition);
        }
    }

    /**
     * Dispatches by view id for the back area and the three title links bound in initView.
     */
    public void setOnClick(View v) {
        if (v.getId() == binding.layoutBtnLine.firstLayout.getId()) {
            finish();
        } else if (v.getId() == binding.tvTitle.getId()) {
            startActivity(new Intent(this, OcrScanListActivity.class));
        } else if (v.getId() == binding.tvTitle1.getId()) {
            startActivity(new Intent(this, ConnectionRecordActivity.class)
                    .putExtra("enter_type", 1));
        } else if (v.getId() == binding.tvTitle2.getId()) {
            // 派单
            startActivity(new Intent(this, DistributionActivity.class));
        }
    }

    @Override
    public void onRetry(@NonNull View v) {
        super.onRetry(v);
        loadCallRecords();
    }

    public final void loadCallRecords() {
        // The token is read from App on each call rather than from the field, so this works before
        // initData has set token.
        HttpUtil.getInstance().getApiService()
                .callRecords(App.getInstance().getToken(), "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<CallRecordsBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<CallRecordsBean> entity) {
                        // A response rejected by checkCode shows the empty view, while a network
                        // failure shows the timeout view.
                        if (ResultCodeCheck.checkCode(MailListActivity.this, entity.getCode(), entity.getMsg())) {
                            showRecords(entity.getData());
                        } else {
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        showTimeoutView();
                    }
                });
    }

    /**
     * Every path ends in dialPhone, so the progress dialog opened by the caller is always closed;
     * a failed request also shows the link_fail toast.
     */
    public void fetchVisitorMobile(String token, String mobile) {
        HttpUtil.getInstance().getApiService()
                .getVisitorMobile(token, "", mobile, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<VisitorPhoneBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<VisitorPhoneBean> entity) {
                        if (ResultCodeCheck.checkCode(MailListActivity.this, entity.getCode(), entity.getMsg())) {
                            dialPhone(entity.getData().getPhone());
                        } else {
                            dialPhone(null);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.link_fail));
                        dialPhone(null);
                    }
                });
    }

    @Override
    public View getLoadingView() {
        return binding.mailList;
    }

    public final void showRecords(CallRecordsBean data) {
        // A null or empty record list shows the empty view instead of an empty list.
        if (data.getRecord_list() == null || data.getRecord_list().isEmpty()) {
            showEmptyView();
        } else {
            adapter.setBooks(data.getRecord_list());
            showSuccessView();
        }
    }

    public void dialPhone(String phone) {
        // Closes the progress dialog first, so it is dismissed even when no number came back; a
        // null or empty number is only logged.
        dismissProgressDialog();
        if (!TextUtils.isEmpty(phone)) {
            PhoneUtils.call(this, phone);
        } else {
            Logger.e("mobile cannot be empty");
        }
    }
}
