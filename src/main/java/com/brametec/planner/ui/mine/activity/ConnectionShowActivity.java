/*
 * Shows the phone numbers of a connection purchase and lets the user import them into contacts or
 * export them to an .xls file. The filter fields come from the ParamsBean extra. number_tag 1
 * fetches a fresh number list; any other value loads a stored order by order_id. Both answers fill
 * phoneList and the adapter. detection decides whether the valid count is shown and which numbers
 * are imported. Import runs on a worker thread whose result ContactImportHandler handles on the
 * main thread, opening a share popup on success. Export creates the file, writes rows on another
 * thread and then shares the file through ShareSDK.
 */
package com.brametec.planner.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityConnectionShowBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.ExcelBean;
import com.brametec.planner.ui.mine.adapter.ConnectionShowAdapter;
import com.brametec.planner.ui.mine.bean.ContactModel;
import com.brametec.planner.ui.mine.bean.OrderPhoneBean;
import com.brametec.planner.ui.mine.bean.ParamsBean;
import com.brametec.planner.ui.mine.bean.PhoneListBean;
import com.brametec.planner.ui.mine.presenter.ConnectionShowPresenter;
import com.brametec.planner.widget.MyItemDecoration2;

import app.ui.mine.contract.OrderPhoneView;
import app.util.ContactUtils;
import app.util.ExcelUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.share.listener.ShareActionListener;
import com.yanzhenjie.permission.runtime.Permission;
import com.orhanobut.logger.Logger;

import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.write.WritableCellFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jxl.write.WriteException;

//号码列表展示页面（含已购买订单）
public class ConnectionShowActivity extends BaseActivity<OrderPhoneView, ConnectionShowPresenter> implements OrderPhoneView {

    public TextView titleView;
    public TextView validCountView;
    public TextView conditionView;
    public ConnectionShowAdapter adapter;
    public ActivityConnectionShowBinding binding;
    /**
     * Copied from the ParamsBean extra in initData, and all stay null if it is missing. They feed
     * the condition text, the export file name and the number-list request that retry repeats.
     */
    public String province, cityCode, city, ispId, prefix, precise, count, emptyTest, payId;
    public AlertDialog confirmDialog;//导入通讯录时的提示窗
    /**
     * Replaced by the list from each response. The import thread reads it, and
     * ContactImportHandler clears it after a successful import.
     */
    public List<PhoneListBean.PhoneBean> phoneList = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * When true, the valid count is shown and import keeps only numbers whose type is "1" or "4".
     * When false, every number is imported.
     */
    public boolean detection;//是否探测
    public ContactImportHandler importHandler;

    /**
     * Filled with one ContactModel per imported number on the import thread, then passed whole to
     * ContactUtils.addContacts.
     */
    public final List<ContactModel> contacts = new ArrayList<>();
    /**
     * Rebuilt by every export and read by the writing thread.
     */
    public final List<ExcelBean> excelRows = new ArrayList<>();
    /**
     * Set by exportExcelFile. shareFile joins them to get the path of the file to share.
     */
    public String fileName, filePath;//文件名和文件存储路径
    public PopupWindow popupWindow;//分享弹框

    public int enterType = 0;//进入类型

    @Override
    public ConnectionShowPresenter createPresenter() {
        return new ConnectionShowPresenter(this);
    }

    @Override
    public void initView() {
        ToolbarNoLineBinding header = binding.toolbar;
        titleView = header.subtitleView;
        TextView backTitleView = header.titleView;
        recyclerView = binding.recyclerView;
        Button exportView = binding.thirdButton;//导出按钮
        validCountView = binding.subtitleText;//有效数量
        conditionView = binding.titleText;//筛选条件

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration2(20F, 20F));
        // A missing extra gives 0. Only value 2 hides firstLayout and shows firstButton, which
        // toasts and closes the screen.
        enterType = getIntent().getIntExtra("enter_type", 0);
        if (2 == enterType) {
            binding.firstLayout.setVisibility(View.GONE);
            binding.firstButton.setVisibility(View.VISIBLE);
            //完成
            binding.firstButton.setOnClickListener(this::onImportSuccessClick);
        }
    }

    @Override
    public void initData() {
        //number_tag-2表示从记录列表进入
        int numberTag = getIntent().getIntExtra("number_tag", 0);
        ParamsBean params = getIntent().getParcelableExtra("params");
        if (params != null) {
            province = params.getProvince();
            cityCode = params.getCity_code();
            city = params.getCity();
            ispId = params.getIspId();
            prefix = params.getPrefix();
            precise = params.getPrecise();
            count = params.getCount();
            emptyTest = params.getEmptyTest();//是否探测
            payId = params.getPay_id();
        }
        if (numberTag == 1) {//直接进入
            titleView.setText(R.string.title_buy_connect);
            // On a fresh purchase, detection comes from its own intent extra (false by default);
            // without it, the valid count reads as unknown.
            detection = getIntent().getBooleanExtra("detection", false);
            if (!detection) {
                validCountView.setText("可拨号码：未知");
            }
            //接口区别
            presenter.requestNumberList(province, cityCode, prefix, precise, count, ispId, emptyTest, payId);
        } else {
            titleView.setText(R.string.title_connect_record);
            //从记录列表进入，这里的emptyTest相当于是否探测
            String orderId = getIntent().getStringExtra("order_id");
            // In the record branch, detection is true only when emptyTest is "1". TextUtils.equals
            // accepts null, so a missing ParamsBean also means no detection.
            if (TextUtils.equals(emptyTest, "1")) {
                //探测
                detection = true;
            } else {
                detection = false;
                validCountView.setText("可拨号码：未知");
            }
            //接口区别
            presenter.requestOrderRecord(orderId);
        }

        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        // secondButton opens the import confirmation, and thirdButton starts the export after the
        // storage permission request.
        binding.secondButton.setOnClickListener(this::onExportClick);
        binding.thirdButton.setOnClickListener(this::requestExportPermission);//导出
        // Created here, on the UI thread, so the import result posted from the worker is handled
        // on that thread.
        importHandler = new ContactImportHandler(this);

        adapter = new ConnectionShowAdapter();
        recyclerView.setAdapter(adapter);

        // A non-empty precise is shown as the last segment; otherwise count is shown. With
        // province X, city Y, prefix 138, empty precise and count 100, the text is "X/Y/138/100".
        if (!TextUtils.isEmpty(precise)) {
            conditionView.setText(province + "/" + city + "/" + prefix + "/" + precise);
        } else {
            conditionView.setText(province + "/" + city + "/" + prefix + "/" + count);
        }
    }

    @Override
    public void showOrderPhone(OrderPhoneBean bean) {//获取已购号码详情
        // Used for the stored-order request. A null bean or an empty list shows the empty view,
        // and phoneList keeps its previous value.
        if (bean == null || bean.getPhone_list().isEmpty()) {
            showEmptyView();
        } else {
            if (detection) {
                validCountView.setText("可拨号码：" + bean.getValid_num() + "个");
            }
            phoneList = bean.getPhone_list();
            adapter.setPhones(phoneList);
            showSuccessView();
        }
    }

    @Override
    public void showPhoneList(PhoneListBean bean) {//获取全部号码
        // Used for the fresh-purchase request. Unlike showOrderPhone, a null bean or empty list
        // closes the screen.
        if (bean == null || bean.getPhone_list().isEmpty()) {
            finish();
        } else {
            phoneList = bean.getPhone_list();
            if (detection) {
                validCountView.setText("可拨号码：" + bean.getValid_num() + "个");
            }
            Logger.d("全部号码数量：" + bean.getPhone_list().size());
            adapter.setPhones(phoneList);
            showSuccessView();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onExportClick(View v) {
        // ContactImportHandler clears phoneList after a successful import, so pressing again
        // afterwards only shows the toast.
        if (phoneList == null || phoneList.isEmpty()) {
            showToast("没有可以导入的手机号！");
        } else {
            showImportDialog();
        }
    }

    public final void showImportDialog() {
        // Built once, so the title is chosen by the value detection has at the first show. The
        // back key can cancel the dialog, but outside touches cannot.
        if (confirmDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_confirm_dialog, new ConstraintLayout(this));
            TextView cancelView = dialogView.findViewById(R.id.cancel_view);
            TextView confirmView = dialogView.findViewById(R.id.confirm_view);
            TextView dialogTitleView = dialogView.findViewById(R.id.title_view);
            if (detection) {
                //可拨号码
                dialogTitleView.setText(MiscUtils.fromHtml(ResUtils.getString(R.string.string_import_contacts2)));
            } else {
                //全部号码
                dialogTitleView.setText(MiscUtils.fromHtml(ResUtils.getString(R.string.string_import_contacts3)));
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(true);
            builder.setView(dialogView);
            confirmDialog = builder.create();
            confirmDialog.setCanceledOnTouchOutside(false);
            Window window = confirmDialog.getWindow();
            if (window != null) {
                //解决dialog界面四个角出现默认白色背景问题
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
            confirmView.setOnClickListener(this::onConfirmImport);
            cancelView.setOnClickListener(this::onCancelImport);
        }
        confirmDialog.show();
    }

    private void requestExportPermission(View v) {
        // The progress shown here is dismissed inside exportExcelFile, which is given as the
        // callback of the storage permission request.
        showProgress("正在导出...");
        PermissionUtils.getInstance().requestPermissions(this, ConnectionShowActivity.this::exportExcelFile, Permission.Group.STORAGE);
    }

    private void onImportSuccessClick(View v) {
        showToast("导入成功");
        finish();
    }

    /**
     * 导出表格，先生成文件，然后异步写入表格数据
     */
    public final void exportExcelFile() {
        if (phoneList == null || phoneList.isEmpty()) {
            Logger.e("号码不能为空");
            showToast("没有可以导入的手机号！");
            dismissProgressDialog();
        } else {
            excelRows.clear();
            // Rows are numbered from 1 while the list is read from index 0, so three phones become
            // rows "1", "2" and "3".
            for (int i = 1; i <= phoneList.size(); i++) {
                PhoneListBean.PhoneBean phone = phoneList.get(i - 1);
                excelRows.add(new ExcelBean(i + "", phone.getPhone(), phone.getType_text()));
            }
            // With province X, city Y, prefix 138 and count 100, the name is "X-Y_138_100个.xls".
            fileName = province + "-" + city + "_" + prefix + "_" + count + "个.xls";
            //注意:android10及以上的存储目录方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 (Q) on, the file goes in the app-specific Downloads directory; older
                // versions use an app_planner folder under the external storage root.
                filePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/";
            } else {
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/app_planner/";
            }

            ExcelUtils excelWriter = ExcelUtils.getInstance();
            // The file is created on the main thread before the rows are written.
            excelWriter.createExcel(filePath, fileName);
            validCountView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
            // The rows are written on their own thread. The alert appears at once, and shareFile
            // is posted 1000 ms later on the main thread's looper.
            new Thread(() -> exportExcel(excelWriter)).start();
            dismissProgressDialog();
            showAlert("表格已导出：" + filePath + fileName);
            new Handler().postDelayed(this::shareFile, 1000);
        }
    }

    /**
     * 写入表格数据
     *
     * @param excelWriter excel
     */
    private void exportExcel(ExcelUtils excelWriter) {
        //生成excel表格
        try {
            // Header cells are gray and centered; data cells below are only centered.
            WritableCellFormat columnView = new WritableCellFormat();
            columnView.setBackground(Colour.GRAY_25);
            columnView.setAlignment(Alignment.CENTRE);
            WritableCellFormat contentView = new WritableCellFormat();
            contentView.setAlignment(Alignment.CENTRE);
            // Writes the three column titles (number, phone, status), then one row per ExcelBean,
            // then closes the writer. A WriteException only prints its stack trace.
            excelWriter.writeHeader(fileName, new String[]{"编号", "手机号", "状态"}, columnView);
            excelWriter.writeRows(excelRows, contentView);
            //关闭流
            excelWriter.close();
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    public final void shareFile() {
        Platform.ShareParams params = new Platform.ShareParams();
        // Shares the file at filePath + fileName as a file through the platform that ShareSDK
        // looks up by Wechat.NAME. ShareActionListener receives the outcome.
        params.setShareType(Platform.SHARE_FILE);
        params.setTitle(fileName);
        params.setText(" ");
        params.setFilePath(filePath + fileName);
        params.setImageUrl("https://img.example/userfiles/image/20190524114428715539J1.jpg");
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.setPlatformActionListener(new ShareActionListener());
        plat.share(params);
    }

    /**
     * 数据导入按钮回调
     *
     * @param v 当前view
     */
    private void onConfirmImport(View v) {
        //点击导入
        confirmDialog.dismiss();
        // ContactImportHandler dismisses this progress when message 0 arrives.
        showProgressWithMessage("正在导入...", false);
        // Contacts are written off the main thread, and the result comes back through
        // importHandler.
        new Thread(this::importContacts).start();
    }

    /**
     * 导入联系人
     */
    private void importContacts() {
        for (int i = 0; i < phoneList.size(); i++) {
            PhoneListBean.PhoneBean bean = phoneList.get(i);
            // With detection on, only types "1" and "4" are added: five phones of types 1, 2, 4, 3
            // and 1 give three contacts. Each name is the fixed prefix followed by the number.
            if (detection) {
                if ("1".equals(bean.getType()) || "4".equals(bean.getType())) {
                    contacts.add(new ContactModel("A示例电咨" + bean.getPhone(), bean.getPhone()));
                }
            } else {
                contacts.add(new ContactModel("A示例电咨" + bean.getPhone(), bean.getPhone()));
            }
        }
        Logger.d("导入的号码数量：" + contacts.size());
        boolean added = ContactUtils.getInstance().addContacts(this, contacts);
        // what 0 is the only message ContactImportHandler acts on; arg1 1 means the contacts
        // were written.
        importHandler.obtainMessage(0, added ? 1 : 0, 0).sendToTarget();
    }

    private void onCancelImport(View v) {
        confirmDialog.dismiss();
    }

    public static class ContactImportHandler extends Handler {

        /**
         * Held weakly so that a pending message does not keep a finished activity alive. If the
         * activity is gone, the message is ignored.
         */
        public final WeakReference<ConnectionShowActivity> mReference;

        public ContactImportHandler(ConnectionShowActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ConnectionShowActivity activity = mReference.get();
            if (activity != null) {
                if (0 == msg.what) {
                    activity.dismissProgressDialog();
                    // On failure, the toast is shown and phoneList and the popup are left alone.
                    if (1 != msg.arg1) {
                        activity.showToast("联系人批量添加失败");
                        return;
                    }
                    if (activity.phoneList != null && !activity.phoneList.isEmpty()) {
                        // Emptying the list makes a later import press or export report that there
                        // are no numbers.
                        activity.phoneList.clear();
                    }
                    activity.showToast("联系人批量添加成功");
                    // The share popup opens only after a successful import.
                    activity.showSharePopup();
                }
            }
        }
    }

    @Override
    public void onRetry(@androidx.annotation.NonNull View view) {
        super.onRetry(view);
        // Retry repeats the fresh-purchase request with the stored filter fields.
        presenter.requestNumberList(province, cityCode, prefix, precise, count, ispId, emptyTest, payId);
    }

    @Override
    public View getLoadingView() {
        return binding.secondLayout;
    }

    /**
     * show sharePopup
     */
    public final void showSharePopup() {

        // Built on the first call and reused afterwards. It is full width, wraps its height and
        // takes focus.
        if (popupWindow == null) {
            //initialize data if this is the first time
            View rootView = View.inflate(this, R.layout.popup_share, null);
            LinearLayout wechatLayout = rootView.findViewById(R.id.ll_share_wx);
            LinearLayout alipayLayout = rootView.findViewById(R.id.ll_share_ali);
            LinearLayout douyinLayout = rootView.findViewById(R.id.ll_share_dy);

            wechatLayout.setOnClickListener(this::onWechatClick);
            alipayLayout.setOnClickListener(this::onAlipayClick);
            douyinLayout.setOnClickListener(this::onDouyinClick);
            TextView closeBtn = rootView.findViewById(R.id.cancel_view);
            closeBtn.setOnClickListener(this::onClosePopup);

            popupWindow = new PopupWindow(rootView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //animation style
            popupWindow.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            //ColorDrawable to make sure click outside popupWindow to dismiss
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // Together with the background drawable set just before, this lets a touch outside
            // close the popup.
            popupWindow.setOutsideTouchable(true);
            //popup dismiss and set window light
            popupWindow.setOnDismissListener(this::restoreWindowAlpha);

        }
        // Anchored to titleView's window at the bottom. The window is dimmed to 0.6 alpha, and the
        // dismiss listener restores it to 1.
        popupWindow.showAtLocation(titleView, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.6f);
    }

    private void onClosePopup(View v) {
        popupWindow.dismiss();
    }

    private void restoreWindowAlpha() {
        setWindowAlpha(1f);
    }

    private void onWechatClick(View v) {
        // Index 0 launches an app by its package, index 1 and index 2 open custom URI schemes, and
        // the popup closes after each attempt.
        openAppByIndex(0);
        popupWindow.dismiss();
    }

    private void onAlipayClick(View v) {
        openAppByIndex(1);
        popupWindow.dismiss();
    }

    private void onDouyinClick(View v) {
        openAppByIndex(2);
        popupWindow.dismiss();
    }

    //打开指定的App
    public void openAppByIndex(int appIndex) {
        // Any exception from starting an activity is caught and reported as the app not being
        // installed. Indices other than 0 to 2 do nothing.
        try {
            if (appIndex == 0) {
                startActivity(getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
            } else if (1 == appIndex) {
                Uri uri = Uri.parse("alipayqr://platformapi/startapp?clientVersion=3.7.0.0718");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            } else if (2 == appIndex) {
                Uri uri = Uri.parse("snssdk1128://");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showInfoToast("应用未安装");
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityConnectionShowBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (importHandler != null) {
            // Drops any pending import result so it is not handled after the screen is destroyed.
            importHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key runs the toolbar back click, which finishes the activity.
            binding.toolbar.firstLayout.performClick();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showLoadFailed() {
        // A failed load shows the timeout view from the base class.
        showTimeoutView();
    }
}
