/*
 * Shows a paged list of call records from the API and lets the user dial a row, add its number as
 * a client, or pass every loaded number to a batch dialing screen. onResume maps the
 * call_records_tag argument to the request type and loads page 1. Refresh, retry and a successful
 * batch-dial result also restart at page 1, while load-more increments pageNumber first.
 * showCallRecords writes each page into the adapter and into phoneBookList, which the dial button
 * reads. Row taps store clickedPosition, which onActivityResult later uses to mark that row as a
 * client.
 */
package com.brametec.planner.ui.mine.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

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
import com.brametec.planner.databinding.FragmentOcrScanListBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.home.activity.AddClientActivity;
import com.brametec.planner.ui.mine.activity.HostingDialActivity;
import com.brametec.planner.ui.mine.adapter.MailListAdapter;
import com.brametec.planner.ui.mine.bean.CallBean;
import com.brametec.planner.ui.mine.bean.CallRecordsBean;
import com.brametec.planner.ui.mine.bean.OcrPhoneBean;
import com.brametec.planner.ui.mine.bean.VisitorPhoneBean;
import com.brametec.planner.widget.MyItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Call records list fragment.
 */
public class CallRecordsListFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    /**
     * Filled from the app token in initData; this is the value sent as the token parameter of
     * both requests.
     */
    public String token;

    /**
     * Assigned by getViewBinding and read by initView for the refresh layout, list and dial
     * button; it stays null until getViewBinding has run.
     */
    public FragmentOcrScanListBinding binding;
    /**
     * 通话记录类型(请求参数).
     */
    public String callRecordsType;

    /**
     * 每次进入下拉选择刷新后记住位置(防止重复请求).
     */
    public int lastCallRecordsTag = -1;
    /**
     * Read from the call_records_tag argument in each onResume; without arguments it keeps its
     * last value, starting at 0, which still differs from the initial -1 of lastCallRecordsTag so
     * the first resume loads.
     */
    public int callRecordsTag;
    /**
     * 页码
     */
    public int pageNumber = 1;
    /**
     * 拨号类型(为1时使用带访客拨号方案).
     */
    public int callType;

    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;

    public MailListAdapter callAdapter;

    /**
     * Holds every record loaded so far and is cleared when a non-empty page 1 arrives;
     * onDialButtonClick turns it into callList.
     */
    public final List<OcrPhoneBean.BookListBean> phoneBookList = new ArrayList<>();

    public final List<CallBean> callList = new ArrayList<>();
    /**
     * 列表中点击的索引.
     */
    public int clickedPosition;

    /**
     * 处理头部视图.
     */
    public void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(
                new MaterialHeader(App.getAppContext()).setColorSchemeResources(R.color.planner_blue, R.color.line_color, R.color.white_f9));
        refreshLayout.setRefreshFooter(new BallPulseFooter(App.getAppContext()).setAnimatingColor(ResUtils.getColor(R.color.planner_blue)));

        // Both listeners end in loadCallRecords: refresh resets to page 1, load-more advances one
        // page.
        refreshLayout.setOnRefreshListener(layout -> onRefreshRecords(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMoreRecords(layout));
    }

    /**
     * 加载呼叫记录列表.
     */
    public final void loadCallRecords() {
        // Requests one page for callRecordsType on an IO thread and delivers it on the main
        // thread, with the subscription bound to this fragment's lifecycle.
        HttpUtil.getInstance().getApiService().callRecords(token, callRecordsType, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<CallRecordsBean>>() {

                    @Override
                    public void onFailure(String msg) {
                        // A failed request shows the timeout state and leaves the list and
                        // pageNumber unchanged.
                        showTimeout();
                    }

                    @Override
                    public void onSuccess(ResultEntity<CallRecordsBean> result) {
                        // checkCode decides whether the response code counts as success; any other
                        // code shows the empty state instead of records.
                        if (ResultCodeCheck.checkCode(getContext(), result.getCode(), result.getMsg())) {
                            showCallRecords(result.getData());
                        } else {
                            showEmpty();
                        }
                    }
                });
    }

    /**
     * 带访客拨号方案 接口
     *
     * @param token      token
     * @param fakeMobile mobile
     */
    public final void loadVisitorMobile(String token, String fakeMobile) {
        // Every outcome ends in callPhone, which closes the loading dialog opened in
        // onDetailClick; a failure or rejected code passes null, so nothing is dialed.
        HttpUtil.getInstance().getApiService().getVisitorMobile(token, "", fakeMobile, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<VisitorPhoneBean>>() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(ResUtils.getString(R.string.get_visitor_mobile_fail));

                callPhone(null);
            }

            @Override
            public void onSuccess(ResultEntity<VisitorPhoneBean> result) {
                if (ResultCodeCheck.checkCode(getContext(), result.getCode(), result.getMsg())) {
                    callPhone(result.getData().getPhone());
                } else {
                    callPhone(null);
                }
            }
        });
    }

    /**
     * 展示通话记录列表.
     *
     * @param data data
     */
    public final void showCallRecords(CallRecordsBean data) {
        // A null or empty record list skips the adapter and phoneBookList but still goes to
        // handleResultFragment with the current pageNumber and refreshLayout.
        if (data.getRecord_list() != null && !data.getRecord_list().isEmpty()) {
            // Page 1 replaces rows and later pages append: if page 1 returns 20 rows and page 2
            // returns 5, the adapter shows 20, then 25. phoneBookList follows the same rule.
            if (pageNumber == 1) {
                callAdapter.setBooks(data.getRecord_list());
            } else {
                callAdapter.addBooks(data.getRecord_list());
            }

            if (pageNumber == 1) {
                phoneBookList.clear();
            }
            phoneBookList.addAll(data.getRecord_list());
        }

        RefreshHelper.getInstance().handleResultFragment(data.getRecord_list(), pageNumber, refreshLayout, CallRecordsListFragment.this);
    }

    /**
     * 拨打电话.
     *
     * @param mobile mobile
     */
    public void callPhone(String mobile) {
        // Dismissed before the number is checked, so an empty number still closes the dialog.
        dismissLoadingDialog();

        if (!TextUtils.isEmpty(mobile)) {
            PhoneUtils.dial(getContext(), mobile);
        } else {
            Logger.e("mobile cannot be empty");
        }
    }

    /**
     * 初始化数据.
     */
    @Override
    public void initData() {
        // Captured once here and reused by both requests.
        token = App.getInstance().getToken();

        // Defaults to 0 when unset; only 1 switches row dialing to the visitor-number request.
        callType = SharedPrefsUtils.getInt("call_type", 0);

        callAdapter = new MailListAdapter(2);
        recyclerView.setAdapter(callAdapter);

        callAdapter.setListener(new MailListAdapter.OnMailActionListener() {
            @Override
            public void onDeleteClick(int position, String mobile) {
            }

            @Override
            public void onMessageClick(int position, String mobile) {
                // Stored so onActivityResult with request code 3 can mark this row as a client
                // when AddClientActivity returns RESULT_OK.
                clickedPosition = position;

                Intent intent = new Intent(getContext(), AddClientActivity.class);
                intent.putExtra("enter_type", 3);
                intent.putExtra("mobile", mobile);
                startActivityForResult(intent, 3);
            }

            @Override
            public void onDetailClick(int position, String mobile) {
                clickedPosition = position;

                // With call_type 1 the loading dialog stays up until loadVisitorMobile's callback
                // reaches callPhone; otherwise the row's own number is dialed at once.
                if (1 == callType) {
                    showLoadingDialog("");

                    loadVisitorMobile(token, mobile);
                } else {
                    PhoneUtils.dial(getContext(), mobile);
                }
            }
        });
    }

    /**
     * 初始化UI布局.
     *
     * @param view 布局View
     */
    @Override
    public void initView(View view) {
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        initRefreshLayout();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyItemDecoration(0.5f));

        binding.textView.setOnClickListener(v -> onDialButtonClick(v));
    }

    /**
     * 批量拨打按钮点击处理.
     *
     * @param view View
     */
    private void onDialButtonClick(View view) {
        // An empty phoneBookList means no non-empty page has loaded yet, so a toast replaces the
        // dialer.
        if (!phoneBookList.isEmpty()) {
            callList.clear();

            for (OcrPhoneBean.BookListBean book : phoneBookList) {
                // Clearing first keeps repeated presses from duplicating numbers; each record
                // contributes its mobile and client flag.
                callList.add(new CallBean(book.getMobile(), book.getIs_client()));
            }

            Intent intent = new Intent(getContext(), HostingDialActivity.class);
            intent.putExtra("result_list", (Serializable) callList);
            intent.putExtra("enter_type", 1);
            // Request code 0 routes the result to onActivityResult, which reloads page 1 on
            // RESULT_OK.
            startActivityForResult(intent, 0);
        } else {
            showToast("没有可拨打的电话");
        }
    }

    /**
     * 创建ViewBinding.
     *
     * @return viewBinding
     */
    @Override
    public ViewBinding getViewBinding() {
        return binding = FragmentOcrScanListBinding.inflate(getLayoutInflater());
    }

    /**
     * 创建P层实例.
     *
     * @return p层
     */
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    /**
     * 刷新回调.
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 3 marks the stored row as a client, code 0 reloads from page 1; other codes or a
        // cancelled result change nothing.
        if (3 == requestCode && Activity.RESULT_OK == resultCode) {
            callAdapter.markAsClient(clickedPosition);
        } else if (0 == requestCode && Activity.RESULT_OK == resultCode) {
            pageNumber = 1;
            loadCallRecords();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getArguments() != null) {
            callRecordsTag = getArguments().getInt("call_records_tag");
        }

        // Loads only when the tag differs from the last one handled, so resuming with the same tag
        // does not refetch. Example: tag 2 sets callRecordsType to "1" and loads page 1; resuming
        // again with tag 2 does nothing. A tag outside 0 to 2 still loads but keeps the previous
        // type.
        if (callRecordsTag != lastCallRecordsTag) {
            lastCallRecordsTag = callRecordsTag;

            switch (callRecordsTag) {
                case 0:
                    callRecordsType = "";
                    break;
                case 1:
                    callRecordsType = "0";
                    break;
                case 2:
                    callRecordsType = "1";
                    break;
                default:
                    break;
            }

            pageNumber = 1;
            loadCallRecords();
        }
    }

    /**
     * 下拉刷新数据.
     *
     * @param layout v
     */
    private void onRefreshRecords(RefreshLayout layout) {
        pageNumber = 1;

        loadCallRecords();
    }

    /**
     * 上拉加载更多数据.
     *
     * @param layout v
     */
    private void onLoadMoreRecords(RefreshLayout layout) {
        // Advancing before the request makes showCallRecords append the response instead of
        // replacing rows.
        pageNumber++;

        loadCallRecords();
    }

    @Override
    public void retry(View view) {
        super.retry(view);

        // Retry always restarts at page 1, so a failed load-more is retried as a full reload.
        pageNumber = 1;

        loadCallRecords();
    }
}
