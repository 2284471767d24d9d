/*
 * Edits a client's memo text. initData prefills the editor from the "client_Memo" extra and wires
 * the toolbar. The back area and the hardware back key compare the trimmed text with the original
 * and either prompt or close, while the "完成" title closes when nothing changed and otherwise sends
 * the memo through the API service. A successful response posts event 140 with the new memo and
 * finishes, and failures show the timeout view.
 */
package com.brametec.planner.ui.client.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.brametec.planner.databinding.ActivityClientMemoUpdateBinding;
import api.callback.BaseObserver;
import com.brametec.planner.ui.base.BaseActivity;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ClientMemoUpdateActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityClientMemoUpdateBinding binding;
    /**
     * Holds the trimmed current text, updated by the watcher; it stays null until the text first
     * changes, so with no original memo and no typing TextUtils.equals(null, null) treats the memo
     * as unchanged.
     */
    public String memo;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter; requestMemoUpdate calls HttpUtil directly.
        return null;
    }

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(R.string.memorandum);
        binding.toolbar.titleView.setText("完成");
        binding.toolbar.titleView.setVisibility(View.VISIBLE);
        binding.toolbar.titleView.setTextColor(ResUtils.getColor(R.color.blue));

        binding.memoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the untrimmed length, e.g. "ab " shows 3/300 while memo
                // becomes "ab".
                binding.textView.setText(s.length() + "/300");
                memo = s.toString().trim();
            }
        });
        showSuccessView();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String client_id = intent.getStringExtra("client_id");
        String originalMemo = intent.getStringExtra("client_Memo");
        if (!TextUtils.isEmpty(originalMemo)) {
            binding.memoEditText.setText(originalMemo);
            binding.textView.setText(originalMemo.length() + "/300");
        }
        binding.memoEditText.setFocusable(true);
        binding.memoEditText.setFocusableInTouchMode(true);
        binding.memoEditText.requestFocus();

        // The comparison uses the trimmed memo, so once the watcher has run an original with
        // leading or trailing spaces counts as changed.
        binding.toolbar.firstLayout.setOnClickListener(view -> {
            if (!TextUtils.equals(originalMemo, memo)) {
                showExitPrompt();
            } else {
                finish();
            }
        });

        // Saving an unchanged memo skips the network call.
        binding.toolbar.titleView.setOnClickListener(view -> {
            if (TextUtils.equals(originalMemo, memo)) {
                finish();
            } else {
                requestMemoUpdate(App.getInstance().getToken(), client_id, memo);
            }
        });
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityClientMemoUpdateBinding.inflate(getLayoutInflater());
        return binding;
    }

    public void requestMemoUpdate(String user_id, String client_id, String memo) {
        HttpUtil.getInstance().getApiService().getClietMemo(user_id, client_id, memo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> result) {
                        // The event is posted only when the code check passes and data is
                        // non-null; a passing code with null data shows the timeout view, and a
                        // failing code does nothing further here.
                        if (ResultCodeCheck.checkCode(ClientMemoUpdateActivity.this,
                                result.getCode(), result.getMsg())) {
                            if (result.getData() != null) {
                                postMemoEvent();
                            } else {
                                showTimeoutView();
                            }
                        }
                    }
                });
    }

    public void postMemoEvent() {
        EventBus.getDefault().post(new MessageEvent(140, memo));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through the same changed-text check as the toolbar back area instead
        // of closing directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.toolbar.firstLayout.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
