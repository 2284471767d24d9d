/*
 * Edits one profile field, chosen by the integer "type" extra, and pre-fills it with the "data"
 * extra. On save it sends the trimmed text to the matching ApiService update call and returns it
 * to the caller. initView binds the views and attaches one TextWatcher to both edit texts, and
 * initData then configures the field for the type, so initView must run first. The watcher keeps
 * newData current, and the save click validates it and submits, with type 1 going through a
 * confirm dialog first. requestCallback routes every response to finishWithResult. The toolbar
 * back button and the back key share one changed-or-not check before leaving.
 */
package com.brametec.planner.ui.mine.activity;

import com.orhanobut.logger.Logger;
import io.reactivex.schedulers.Schedulers;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.api.ApiService;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityModifyDataBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;

import api.callback.BaseObserver;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.KeyboardUtils;
import app.util.LetterFilter;
import app.util.ResUtils;
import app.util.ToastUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class ModifyDataActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityModifyDataBinding binding;
    public TextView saveButton;
    public EditText inputEdit;
    public ImageView clearButton;
    public EditText multiLineEdit;
    public TextView titleLabel;
    /**
     * Trimmed text of whichever edit changed last, written by textWatcher. It starts equal to
     * oldData, is what submitData sends, and is returned under "new_data".
     */
    public String newData;

    public String oldData;
    public String storeId;
    /**
     * Values 1 to 7 select both the field setup in initData and the endpoint in submitData. Any
     * other value makes initData finish the screen. The same value is also the result code passed
     * to setResult.
     */
    public int type = 0;
    /**
     * Built on first use by showConfirmDialog and reused on later saves.
     */
    public AlertDialog confirmDialog;

    /**
     * Both edit texts share this watcher. Only one of them is visible for a given type, so newData
     * always reflects the field the user sees.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means "  abc " becomes "abc", and whitespace-only input becomes empty,
            // which the save click rejects.
            newData = s.toString().trim();
            // Type 5 hides the single-line row, so the clear button is left alone there.
            if (type != 5) {
                if (TextUtils.isEmpty(newData)) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; submitData calls the API directly.
        return null;
    }

    private void clearInput(View v) {
        // setText fires textWatcher, which sets newData to "" and hides the clear button.
        inputEdit.setText("");
    }

    private void dismissDialog(View view) {
        confirmDialog.dismiss();
    }

    /**
     * The nickname confirm path ends in the same progress-then-submit steps that onClick uses for
     * the other types.
     */
    private void confirmSubmit(View view) {
        confirmDialog.dismiss();
        showProgress("");
        submitData();
    }

    /**
     * One observer serves every update endpoint. ResultCodeCheck turns the server code and message
     * into the boolean that decides whether the screen closes.
     */
    public BaseObserver<ResultEntity<Object>> requestCallback = new BaseObserver<ResultEntity<Object>>() {
        @Override
        public void onSuccess(ResultEntity<Object> result) {
            finishWithResult(ResultCodeCheck.checkCode(ModifyDataActivity.this, result.getCode(), result.getMsg()));
        }

        @Override
        public void onFailure(String msg) {
            ToastUtils.showShortToast(ResUtils.getString(R.string.getDataException));
            // With false, finishWithResult only hides the progress dialog, so the user keeps the
            // edited text and can retry.
            finishWithResult(false);
        }
    };

    /**
     * With false only the progress dialog is hidden. With true, every type except the store name
     * (7) posts a MessageEvent, then the new value is returned and the screen closes.
     */
    public void finishWithResult(boolean result) {
        dismissProgressDialog();
        if (result) {
            if (type != 7) {
                EventBus.getDefault().post(new MessageEvent(1091));
            }
            showInfoToast("保存成功！");
            Intent intent = new Intent().putExtra("new_data", newData);
            // The result code is the type, e.g. a school edit returns 2, so the caller can tell
            // which field changed.
            setResult(type, intent);
            finish();
        }
    }

    public void showConfirmDialog() {
        if (confirmDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_alert, null);
            TextView dialogTitle = view.findViewById(R.id.tv_dialog_title);
            TextView dialogMessage = view.findViewById(R.id.tv_dialog_message);
            TextView dialogCancel = view.findViewById(R.id.tv_dialog_cancel);
            TextView dialogConfirm = view.findViewById(R.id.tv_dialog_confirm);
            dialogTitle.setText("确认提交");
            dialogMessage.setText("此项为对客户展示名称，确认提交后\n将不可修改");
            dialogCancel.setOnClickListener(this::dismissDialog);
            dialogConfirm.setOnClickListener(this::confirmSubmit);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            confirmDialog = builder.create();
            // Touching outside does not close the dialog, so one of the two buttons must be used.
            confirmDialog.setCanceledOnTouchOutside(false);
        }
        confirmDialog.show();
    }

    /**
     * Uses the current token and newData. Type 7 also sends storeId, which initData read from the
     * "uid" extra.
     */
    public void submitData() {
        String token = App.getInstance().getToken();
        ApiService apiService = HttpUtil.getInstance().getApiService();
        Observable<ResultEntity<Object>> observable = null;
        switch (type) {
            case 1:
                observable = apiService.updateNikeName(token, newData);
                break;
            case 2:
                observable = apiService.updateSchool(token, newData);
                break;
            case 3:
                observable = apiService.updateIdCard(token, newData);
                break;
            case 4:
                observable = apiService.updateAdvantage(token, newData);
                break;
            case 5:
                observable = apiService.updateDesc(token, newData);
                break;
            case 6:
                observable = apiService.updateWxAccount(token, newData);
                break;
            case 7:
                observable = apiService.updateStoreName(token, storeId, newData);
                break;
        }
        // A type outside 1 to 7 leaves observable null and sends nothing.
        if (observable == null) return;
        // The request runs on the io scheduler, and requestCallback is called on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(requestCallback);
    }

    @Override
    public void initView() {
        // The toolbar's title view doubles as the Save button, and firstLayout is the back
        // control; both go to onClick.
        ToolbarNoLineBinding toolbarBinding = binding.toolbar;
        toolbarBinding.subtitleView.setText("修改资料");
        saveButton = toolbarBinding.titleView;
        titleLabel = binding.firstTextView;
        inputEdit = binding.firstEditText;
        clearButton = binding.imageView;
        multiLineEdit = binding.secondEditText;

        toolbarBinding.firstLayout.setOnClickListener(this::onClick);
        saveButton.setOnClickListener(this::onClick);

        saveButton.setText(R.string.save2);
        saveButton.setTextColor(ResUtils.getColor(R.color.red_ffff2c3b));
        saveButton.setVisibility(View.VISIBLE);

        inputEdit.addTextChangedListener(textWatcher);
        multiLineEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // -1 is the fallback when the extra is absent, and it lands in the default branch.
        type = intent.getIntExtra("type", -1);
        oldData = intent.getStringExtra("data");
        // Seeding newData with oldData lets an untouched save finish without a request.
        newData = oldData;
        switch (type) {
            case 1:
                titleLabel.setText(R.string.nickName);
                inputEdit.setHint("请填写昵称");
                // Nicknames pass LetterFilter and are capped at 6 characters. secondTextView is
                // shown only for this type.
                inputEdit.setFilters(new InputFilter[]{new LetterFilter(), new InputFilter.LengthFilter(6)});
                binding.secondTextView.setVisibility(View.VISIBLE);
                break;
            case 2:
                titleLabel.setText(R.string.school);
                inputEdit.setHint("请填写毕业院校");
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case 3:
                titleLabel.setText(R.string.idCard);
                inputEdit.setHint("请填写身份证号");
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                // The key listener limits input to the characters in the letterDigits resource, on
                // top of the 18-character cap.
                inputEdit.setKeyListener(DigitsKeyListener.getInstance(ResUtils.getString(R.string.letterDigits)));
                break;
            case 4:
                titleLabel.setText(R.string.serviceAdvantage);
                inputEdit.setHint("请填写服务优势");
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case 5:
                titleLabel.setText(R.string.aboutMI);
                // The description swaps the single-line row for the multi-line edit and has no
                // length filter.
                binding.constraintLayout.setVisibility(View.GONE);
                multiLineEdit.setVisibility(View.VISIBLE);
                break;
            case 6:
                titleLabel.setText(R.string.wxNum);
                inputEdit.setHint("请填写微信账号");
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                break;
            case 7:
                titleLabel.setText("店铺名称");
                inputEdit.setHint("请填写店铺名称");
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                storeId = intent.getStringExtra("uid");
                break;
            default:
                Logger.e("类型错误");
                showToast(ResUtils.getString(R.string.getDataException));
                // finish does not stop this method, so the pre-fill and listener setup below still
                // run.
                finish();
                break;
        }
        // setText fires textWatcher, so newData becomes the trimmed oldData and the clear button
        // is updated. The cursor is then put at the end.
        if (!TextUtils.isEmpty(oldData)) {
            if (5 == type) {
                multiLineEdit.setText(oldData);
                multiLineEdit.setSelection(multiLineEdit.getText().length());
            } else {
                inputEdit.setText(oldData);
                inputEdit.setSelection(inputEdit.getText().length());
            }
        }

        clearButton.setOnClickListener(this::clearInput);
        showSuccessView();
    }

    public void onClick(View v) {
        if (v.getId() == saveButton.getId()) {     //保存
            Logger.d("oldData : " + oldData + "\nnewData : " + newData);
            // Checked before emptiness. If both are null the screen just closes. If oldData is
            // null and the user typed then cleared, "" differs from null and the empty toast shows
            // instead.
            if (TextUtils.equals(newData, oldData)) {  //与原数据相同
                finish();
                return;
            }

            if (TextUtils.isEmpty(newData)) {
                showToast("内容不能为空");
                return;
            }

            // Only the nickname asks for confirmation before submitting.
            if (type == 1) {
                showConfirmDialog();
            } else {
                showProgress("");
                submitData();
            }
        } else if (v.getId() == binding.toolbar.firstLayout.getId()) {
            // With no original value, any non-empty text counts as an edit. Otherwise any
            // difference from oldData triggers the exit prompt.
            if (!TextUtils.isEmpty(oldData)) {
                if (newData.equals(oldData)) {
                    finish();
                } else {
                    showExitPrompt();
                }
            } else {
                if (!TextUtils.isEmpty(newData)) {
                    showExitPrompt();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key reuses the toolbar back logic, so both exits apply the same
            // unsaved-change check.
            binding.toolbar.firstLayout.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public ViewBinding getViewBinding() {
        // Kept in binding because initView and initData read views through it, so this must run
        // before them.
        this.binding = ActivityModifyDataBinding.inflate(getLayoutInflater());
        return this.binding;
    }
}
