/*
 * Lists scanned phone numbers page by page and lets the user call, delete or turn a number into a
 * client, or pass every loaded number to a batch dialer. onStart reads mail_tag, ocr_tag and
 * order_id once, maps ocr_tag to callStatus and calls reload. loadList then picks the presenter
 * request from mailTag. Replies reach showOcrPhone, which updates the adapter and bookList
 * together so their indices match. reload records the type it used in lastType, and onResume
 * reloads whenever type has changed since.
 */
package com.brametec.planner.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.FragmentOcrScanListBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.home.activity.AddClientActivity;
import com.brametec.planner.ui.mine.activity.HostingDialActivity;
import com.brametec.planner.ui.mine.adapter.MailListAdapter;
import com.brametec.planner.ui.mine.bean.CallBean;
import com.brametec.planner.ui.mine.bean.OcrPhoneBean;
import com.brametec.planner.ui.mine.presenter.OcrScanListPresenter;
import com.brametec.planner.widget.MyItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import api.callback.RefreshHelper;
import app.ui.mine.contract.OcrPhoneView;
import app.util.PhoneUtils;
import app.util.SharedPrefsUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @description OCR 扫描号码列表
 */
public class OcrScanListFragment extends BaseFragment<OcrPhoneView, OcrScanListPresenter>
        implements OcrPhoneView {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public MailListAdapter adapter;
    /**
     * Kept alongside the adapter's own rows, not passed to it; onCallClicked reads it and
     * setOcrFlag removes from it at the same index as the adapter.
     */
    public final List<OcrPhoneBean.BookListBean> bookList = new ArrayList<>();
    /**
     * Cleared and refilled from bookList on each batch call.
     */
    public final List<CallBean> callList = new ArrayList<>();
    /**
     * Stays 0 until reload or a refresh sets it to 1.
     */
    public int pageNum;
    public String token;
    /**
     * Index of the row last tapped; setOcrFlag and onActivityResult act on this row.
     */
    public int position = 0;
    public FragmentOcrScanListBinding binding;

    /**
     * Sent only with the mailTag 2 request.
     */
    public String orderId;
    /**
     * 2 and 1 choose the request in loadList and the delete kind; the default 0 loads and deletes
     * nothing.
     */
    public int mailTag = 0;
    /**
     * Mapped to callStatus in onStart and compared with the second parameter of event 136.
     */
    public int ocrTag;
    /**
     * Read from shared preferences in initData. A value of 1 asks the presenter for the number
     * before dialing, and any other value dials the row's mobile directly.
     */
    public int callType;
    public String callStatus;
    /**
     * Filter sent with mailTag 2 loads; onStart sets it to "" and event 136 replaces it.
     */
    public String type;
    /**
     * Type used by the last reload, compared with type in onResume.
     */
    public String lastType;

    @Override
    public ViewBinding getViewBinding() {
        binding = FragmentOcrScanListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public OcrScanListPresenter createPresenter() {
        return new OcrScanListPresenter(getContext());
    }

    /**
     * Shows loading, restarts at page 1 and records the requested type in lastType, so onResume
     * does not repeat the same load.
     */
    public final void reload() {
        showLoading();
        pageNum = 1;
        loadList();
        lastType = type;
    }

    public final void loadList() {
        if (mailTag == 2) {
            presenter.loadConnectionMailList(type, callStatus, orderId, pageNum);
        } else if (mailTag == 1) {
            presenter.loadOcrMailList(token, callStatus, pageNum);
        }
    }

    @Override
    public void retry(View view) {
        reload();
    }

    @Override
    public void setOcrFlag(boolean result) {
        if (result) {
            adapter.removeBook(position);
            bookList.remove(position);
            showToast("删除成功");
        } else {
            showToast("删除失败，请稍后重试");
        }
    }

    @Override
    public void showOcrPhone(OcrPhoneBean result) {
        if (result.getBook_list() != null) {
            if (pageNum == 1) {
                bookList.clear();
                adapter.setBooks(result.getBook_list());
            } else {
                adapter.addBooks(result.getBook_list());
            }
            bookList.addAll(result.getBook_list());
        }
        RefreshHelper.getInstance().handleResultFragmentNoReset(result.getBook_list(), pageNum, refreshLayout, this, true);
    }

    @Override
    public void showVisitorPhone(String mobile) {
        dismissLoadingDialog();
        if (!TextUtils.isEmpty(mobile)) {
            PhoneUtils.callPhone(getContext(), mobile);
        } else {
            Logger.e("mobile cannot be empty");
        }
    }
    @Override
    public void initData() {
        // Token and call type are read here and kept in fields for the row actions.
        token = App.getInstance().getToken();
        callType = SharedPrefsUtils.getInt("call_type", 0);
        adapter = new MailListAdapter(1);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        adapter.setListener(new MailListAdapter.OnMailActionListener() {
            @Override
            public void onDetailClick(int position, String mobile) {
                OcrScanListFragment.this.position = position;
                if (1 == callType) {
                    showLoadingDialog("");
                    presenter.loadVisitorPhone(token, mobile);
                } else {
                    PhoneUtils.callPhone(getContext(), mobile);
                }
            }

            @Override
            public void onDeleteClick(int position, String mobile) {
                // mailTag 2 deletes with kind "1" and mailTag 1 with kind "2"; any other tag sends
                // no request.
                if (mailTag == 2) {
                    presenter.deleteOcrPhone(token, mobile, "1");
                } else if (mailTag == 1) {
                    presenter.deleteOcrPhone(token, mobile, "2");
                }
                // Stored for setOcrFlag, which removes the row at this index on success.
                OcrScanListFragment.this.position = position;
            }

            @Override
            public void onMessageClick(int position, String mobile) {
                OcrScanListFragment.this.position = position;
                Intent intent = new Intent(getContext(), AddClientActivity.class);
                intent.putExtra("enter_type", 3);
                intent.putExtra("mobile", mobile);
                // Request code 3 is the one onActivityResult checks; enter_type 3 and the number
                // go to the client form.
                startActivityForResult(intent, 3);
            }
        });
        binding.textView.setOnClickListener(v -> onCallClicked(v));
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        refreshLayout.setEnableRefresh(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        int[] color = {2131099953, 2131099683, 2131099787};
        header.setColorSchemeResources(color[0], color[1], color[2]);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(App.getAppContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyItemDecoration(0.5f));
    }

    /**
     * Unlike reload, shows no loading state and leaves lastType as it is.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum ++;
        loadList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result the row at the stored position is marked as a client.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            adapter.markAsClient(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            case 136:
                type = event.getParams()[0];
                String tag = event.getParams()[1];
                if (ocrTag == Integer.parseInt(tag)) {
                    reload();
                }
                break;
            default:
                break;
        }
    }

    private void onCallClicked(View v) {
        // Copies each loaded number and its client flag into callList and sends it to the batch
        // dialer. The request code is 0, which onActivityResult does not handle. With no rows,
        // only a toast is shown.
        if (!bookList.isEmpty()) {
            callList.clear();
            for (OcrPhoneBean.BookListBean item : bookList) {
                callList.add(new CallBean(item.getMobile(), item.getIs_client()));
            }
            Intent intent = new Intent(getContext(), HostingDialActivity.class);
            intent.putExtra("result_list", (Serializable) callList);
            intent.putExtra("enter_type", 1);
            startActivityForResult(intent, 0);
        } else {
            showToast("没有可拨打的电话");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.equals(type, lastType)) {
            reload();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (type != null || lastType != null) return;
        if (getArguments() != null) {
            mailTag = getArguments().getInt("mail_tag");
            ocrTag = getArguments().getInt("ocr_tag");
            orderId = getArguments().getString("order_id");
        }
        // ocr_tag 0 to 3 map to callStatus "", "1", "2" and "3"; any other value leaves callStatus
        // null.
        switch (ocrTag) {
            case 0:
                callStatus = "";
                break;
            case 1:
                callStatus = "1";
                break;
            case 2:
                callStatus = "2";
                break;
            case 3:
                callStatus = "3";
                break;
            default:
                break;
        }
        Logger.d("tag = " + ocrTag + "\ncallStatus = " + callStatus + "\nmailTag = " + mailTag
                + "\ntype = " + type);
        type = "";
        reload();
    }

    @Override
    public void showLoadError() {
        // A load error and a load failure both show the base class's timeout state.
        showTimeout();
    }

    @Override
    public void showLoadFailed() {
        showTimeout();
    }
}
