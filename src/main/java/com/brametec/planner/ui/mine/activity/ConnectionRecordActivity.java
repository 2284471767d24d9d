/*
 * Lists the user's connection orders one page at a time and can delete contacts in bulk. The
 * presenter answers requestConnectOrderList through showConnectOrder. pageNo is shared by refresh,
 * load-more and retry, and it decides whether a page replaces the adapter's rows or extends them.
 * A row's delete action stores its position in selectedPosition before calling deleteOrder, so
 * setConnectResult knows which row to remove. The bottom button asks for confirmation, deletes
 * contacts on a worker thread and hands the result back through DeleteResultHandler.
 */
package com.brametec.planner.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityConnectionRecordBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.ConnectRecordAdapter;
import com.brametec.planner.ui.mine.bean.ConnectOrderBean;
import com.brametec.planner.ui.mine.bean.ParamsBean;
import com.brametec.planner.ui.mine.presenter.ConnectRecordPresenter;
import com.brametec.planner.widget.MyItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.RefreshHelper;
import app.ui.mine.contract.ConnectOrderView;
import app.util.ContactUtils;
import app.util.MiscUtils;
import app.util.ResUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;

/**
 * 购买记录
 */
public class ConnectionRecordActivity extends BaseActivity<ConnectOrderView, ConnectRecordPresenter> implements ConnectOrderView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Page to request next. It starts at 1, refresh and retry set it back to 1, and load-more
     * increments it.
     */
    public int pageNo = 1;
    public ConnectRecordAdapter adapter;
    public ActivityConnectionRecordBinding binding;
    /**
     * Position of the row whose deletion was requested most recently. setConnectResult removes
     * this row, so only the latest request is tracked.
     */
    public int selectedPosition;
    public DeleteResultHandler handler;
    public AlertDialog confirmDialog;//删除通讯录时的提示窗

    @Override
    public ConnectRecordPresenter createPresenter() {
        return new ConnectRecordPresenter(this);
    }

    @Override
    public void initView() {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        //标题
        binding.toolbar.subtitleView.setText(ResUtils.getString(R.string.title_connect_record));
        refreshLayout.setEnableRefresh(true);//设置是否可以下拉刷新
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(R.color.theme, R.color.layerColor, R.color.layerSelect);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(R.color.theme));
        refreshLayout.setRefreshFooter(footer);
        recyclerView.addItemDecoration(new MyItemDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Handler() with no Looper argument binds to the current thread's Looper. Creating it
        // during view setup ties it to the UI thread, so results posted from the delete thread are
        // handled there.
        handler = new DeleteResultHandler(this);

        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        binding.button.setOnClickListener(this::onDeleteClick);
    }

    @Override
    public void initData() {
        // A missing extra gives 0. Any positive value hides the delete button, and the same value
        // is passed to the adapter.
        int enterType = getIntent().getIntExtra("enter_type", 0);
        if (enterType > 0) {
            binding.button.setVisibility(View.GONE);
        }

        adapter = new ConnectRecordAdapter(enterType);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this::onRefresh);//刷新
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);//加载

        presenter.requestConnectOrderList(pageNo);
        adapter.setListener(new ConnectRecordAdapter.OnRecordActionListener() {
            @Override
            public void onOrderDetail(int position, String orderId) {
                // Saved before the request so that setConnectResult can remove the matching row
                // when the result arrives.
                selectedPosition = position;
                presenter.deleteOrder(orderId);
            }

            @Override
            public void onConnectAction(int position, String orderId, ParamsBean bean) {
                Intent intent;
                // For enterType 1, the mail screen opens with only the order id. Any other value
                // opens ConnectionShowActivity with number_tag 2, which makes it load this order's
                // record from order_id and read the filter fields from the ParamsBean.
                if (1 == enterType) {//跳转邮箱
                    intent = new Intent(ConnectionRecordActivity.this, ConnectionMailActivity.class);
                    intent.putExtra("order_id", orderId);
                } else {
                    intent = new Intent(ConnectionRecordActivity.this, ConnectionShowActivity.class);
                    intent.putExtra("number_tag", 2);
                    intent.putExtra("params", bean);
                    intent.putExtra("order_id", orderId);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void showConnectOrder(ConnectOrderBean bean) {
        // A null or empty page leaves the rows untouched. Page 1 replaces all rows and later pages
        // append: after load-more moves pageNo to 3, the third page is added below the first two.
        if (bean.getOrder_list() != null && !bean.getOrder_list().isEmpty()) {
            //处理刷新和加载的数据
            if (pageNo == 1) {
                adapter.setRecords(bean.getOrder_list());
            } else {
                adapter.addRecords(bean.getOrder_list());
            }
        }
        // Runs for every response, null or empty lists included, so RefreshHelper always gets the
        // list and the current page.
        RefreshHelper.getInstance().handleResult(bean.getOrder_list(), pageNo, refreshLayout, this);
    }

    @Override
    public void setConnectResult(boolean success) {
        if (success) {
            // Removes the row that the delete action saved in selectedPosition.
            adapter.removeRecord(selectedPosition);
            showToast("删除成功");
        } else {
            showToast("删除失败，请稍后重试");
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        // initView and initData read binding, so this inflation has to run before them.
        binding = ActivityConnectionRecordBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public View getLoadingView() {
        return binding.refreshLayout.getLayout();
    }

    @Override
    public void onRetry(@androidx.annotation.NonNull View view) {
        super.onRetry(view);
        // Retry starts over from page 1, the same as a pull-to-refresh.
        pageNo = 1;
        presenter.requestConnectOrderList(pageNo);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.requestConnectOrderList(pageNo);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before requesting: pageNo 1 becomes 2 and page 2 is requested, then
        // showConnectOrder appends it because pageNo is no longer 1.
        pageNo++;
        presenter.requestConnectOrderList(pageNo);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onDeleteClick(View v) {
        showDeleteDialog();
    }

    public final void showDeleteDialog() {
        // Built once and reused. It is not cancelable and ignores outside touches, so only its two
        // buttons close it.
        if (confirmDialog == null) {
            // Inflating with a non-null root attaches the layout to this throwaway
            // ConstraintLayout and returns that root. The root gives the content layout params,
            // and the three text views are found through it.
            View deleteView = LayoutInflater.from(this).inflate(R.layout.layout_confirm_dialog, new ConstraintLayout(this));
            TextView cancelView = deleteView.findViewById(R.id.cancel_view);
            TextView confirmView = deleteView.findViewById(R.id.confirm_view);
            TextView titleView = deleteView.findViewById(R.id.title_view);
            titleView.setText(MiscUtils.fromHtml(ResUtils.getString(R.string.string_delete_contacts)));
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
            builder.setView(deleteView);
            confirmDialog = builder.create();
            confirmDialog.setCanceledOnTouchOutside(false);
            Window window = confirmDialog.getWindow();
            if (window != null) {
                //解决dialog界面四个角出现默认白色背景问题
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
            cancelView.setOnClickListener(this::onCancelDelete);
            confirmView.setOnClickListener(this::onConfirmDelete);
        }
        confirmDialog.show();
    }

    private void onCancelDelete(View v) {
        confirmDialog.dismiss();
    }

    private void onConfirmDelete(View v) {
        //点击删除
        confirmDialog.dismiss();
        // DeleteResultHandler dismisses this progress when message 1 arrives.
        showProgressWithMessage("正在删除...", false);
        // The deletion runs off the main thread, and its result comes back through handler instead
        // of touching views from the worker.
        new Thread(this::deleteAllContacts).start();
    }

    private void deleteAllContacts() {
        boolean deleted = ContactUtils.getInstance().deleteContacts(this, null, "A示例电咨");
        // what 1 marks a delete result; arg1 is 1 when ContactUtils reports success and 0
        // otherwise.
        handler.obtainMessage(1, deleted ? 1 : 0, 0).sendToTarget();
    }

    public static class DeleteResultHandler extends Handler {

        /**
         * Held weakly so that a queued message does not keep a finished activity alive. Once the
         * activity is collected, the message does nothing.
         */
        public final WeakReference<ConnectionRecordActivity> mReference;

        public DeleteResultHandler(ConnectionRecordActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ConnectionRecordActivity activity = mReference.get();
            if (activity != null) {
                // Only what 1 is acted on. It ends the progress and toasts success or failure
                // according to arg1.
                if (1 == msg.what) {
                    activity.dismissProgressDialog();
                    activity.showToast(1 == msg.arg1 ? "联系人批量删除成功" : "联系人批量删除失败");
                }
            }
        }
    }

    @Override
    public void showLoadFailed() {
        showTimeoutView();
    }
}
