/*
 * Shows the signed-in user's own questions as a paged list fetched with recordList, refreshed by
 * pulling down and extended by pulling up. Tapping a row's answer control opens AnswerActivity in
 * one of two modes, depending on whether the question is answered. Tapping the house control opens
 * HouseDetailActivity. pageNum is shared by the refresh callbacks, requestList and showList, and
 * decides whether a page replaces the list or is added to it. clickPosition remembers the tapped
 * row so that onActivityResult can update that row in place when the answer screen reports
 * success.
 */
package com.brametec.planner.ui.mine.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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
import com.brametec.planner.databinding.LayoutRefreshBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.home.activity.AnswerActivity;
import com.brametec.planner.ui.home.adapter.ClientAskAdapter;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.ui.mine.bean.ClientRecordBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;
import app.util.BooleanUtils;
import com.orhanobut.logger.Logger;


import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 我的提问
 */
public class AskFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    /**
     * initView reads refreshLayout and recyclerView from this binding, so getViewBinding must have
     * inflated it before initView runs.
     */
    public LayoutRefreshBinding binding;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public ClientAskAdapter adapter;
    /**
     * The adapter is built around this same list instance, so the list is changed in place and the
     * adapter is notified after each change.
     */
    public final List<ClientRecordBean.ItemBean> items = new ArrayList<>();
    // 默认第一页
    public int pageNum = 1;
    // 待修改的位置
    public int clickPosition = 0;

    @Override
    public ViewBinding getViewBinding() {
        binding = LayoutRefreshBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView(View view) {
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        recyclerView.setBackgroundColor(ResUtils.getColor(R.color.bg_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 初始化刷新组件
        initRefresh();
    }

    @Override
    public void initData() {
        // The adapter is attached here rather than in initView, so recyclerView must already hold
        // its layout manager from initView.
        adapter = new ClientAskAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        // 设置item的点击事件处理
        adapter.setListener((viewName, position, string) -> {
            handleItemAction(viewName, position, string);
        });
        // 默认请求第一页
        requestList();
    }

    // 有效id项的操作，即根据同意item中的id进行操作
    private void handleItemAction(ClientAskAdapter.ViewName viewName, int position, String string) {
        // The position is stored for every action, including ITEM and HOUSE, so onActivityResult
        // always patches the row tapped most recently.
        clickPosition = position;
        switch (viewName) {
            case ITEM:
                Logger.d("on item click");
                break;
            case ANSWER:
                ClientRecordBean.ItemBean itemBean = items.get(position);
                Intent intent = new Intent(getContext(), AnswerActivity.class);
                // Only the exact string "1" counts as answered; any other value, including null,
                // takes the branch that opens the screen to write an answer.
                if ("1".equals(itemBean.getIs_answer())) {
                    // 已回答，查看回答
                    if (TextUtils.isEmpty(itemBean.getAnswer_id())) {
                        showToast("提问信息不存在");
                        // break leaves the switch before startActivityForResult, so an item with a
                        // missing id shows a toast and opens nothing.
                        break;
                    }
                    // answerType 1 with answerId opens an existing answer for viewing; answerType
                    // 0 with the question title and ask_id opens the answer form.
                    intent.putExtra("answerType", 1);
                    intent.putExtra("answerId", itemBean.getAnswer_id());
                } else {
                    // 未回答，去回答
                    String askId = itemBean.getAsk_id();
                    if (TextUtils.isEmpty(askId)) {
                        showToast("提问信息不存在");
                        break;
                    }
                    intent.putExtra("answerType", 0);
                    intent.putExtra("askTitle", itemBean.getAsk());
                    intent.putExtra("ask_id", itemBean.getAsk_id());
                }
                // Request code 0 is the code that onActivityResult matches to recognise a return
                // from this screen.
                startActivityForResult(intent, 0);
                break;
            case HOUSE:
                // getSource() is dereferenced without a check, so each item must carry a source
                // object.
                String sourceId = items.get(position).getSource().getSource_id();
                // The house page opens only when the source id passes isNotEmptyAndNotZero;
                // otherwise the tap does nothing.
                if (BooleanUtils.isNotEmptyAndNotZero(sourceId)) {
                    Intent houseIntent = new Intent(getContext(), HouseDetailActivity.class);
                    houseIntent.putExtra("house_id", sourceId);
                    startActivity(houseIntent);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 returning result 1 is handled, and every other result leaves the list
        // unchanged.
        if (requestCode == 0 && resultCode == 1) {
            // 回答页面回答成功，更新item数据
            if (data != null) {
                // The returned bean's fields are copied onto the existing row object rather than
                // replacing it, so any row field not copied below keeps its old value.
                ClientRecordBean.ItemBean bean = (ClientRecordBean.ItemBean) data.getSerializableExtra("itemBean");

                ClientRecordBean.ItemBean item = items.get(clickPosition);
                // The source is replaced only when the existing row already has a source id that
                // passes isNotEmptyAndNotZero.
                if (BooleanUtils.isNotEmptyAndNotZero(item.getSource().getSource_id())) {
                    item.setSource(bean.getSource());
                }

                item.setAnswer(bean.getAnswer());
                if (!"1".equals(item.getIs_answer())) {
                    item.setIs_answer("1");
                }
                // The returned answer id is used only when the row had none, so an existing id is
                // kept.
                if (TextUtils.isEmpty(item.getAnswer_id())) {
                    // 答案id没有更新
                    item.setAnswer_id(bean.getAnswer_id());
                }

                // Only the tapped row is rebound, so the scroll position and the other rows stay
                // as they are.
                adapter.notifyItemChanged(clickPosition);

                Logger.d("更新后的item数据bean:\n" + item.toString());
            }
        }
    }

    @Override
    public void retry(View view) {
        super.retry(view);
        // Retrying always starts again from the first page.
        pageNum = 1;
        requestList();
    }

    // 初始化刷新组件
    public void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(R.color.app_color, R.color.white_color, R.color.gray_color3);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(R.color.app_color));
        refreshLayout.setRefreshFooter(footer);
        // Pull-down calls onRefresh and pull-up calls onLoadMore; both end in requestList.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        requestList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is raised before the request, so showList sees a value above 1 and appends. For
        // example, page 2 followed by a load-more requests page 3.
        pageNum++;
        requestList();
    }

    // 我的提问 - type : 3
    public final void requestList() {
        // The request reads pageNum at call time. Its result is delivered on the main thread and
        // tied to this fragment's lifecycle through RxLifecycleUtil.
        HttpUtil.getInstance().getApiService().recordList(App.getInstance().getToken(), 3, "", pageNum)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this)).subscribe(new BaseObserver<ResultEntity<ClientRecordBean>>() {
            @Override
            public void onSuccess(ResultEntity<ClientRecordBean> response) {
                // A rejected code, null data or a null list all call showTimeout, the same as a
                // network failure.
                if (ResultCodeCheck.checkCode(response.getCode(), response.getMsg())) {
                    if (response.getData() != null && response.getData().getServe_list() != null) {
                        showList(response.getData().getServe_list());
                    } else {
                        showTimeout();
                    }
                } else {
                    showTimeout();
                }
            }

            @Override
            public void onFailure(String message) {
                showTimeout();
            }
        });
    }

    public final void showList(List<ClientRecordBean.ItemBean> list) {
        // Page 1 clears the list and scrolls to the top, and later pages append. An empty page
        // changes nothing here but is still handed to RefreshHelper along with pageNum.
        if (!list.isEmpty()) {
            if (pageNum == 1) {
                items.clear();

                recyclerView.scrollToPosition(0);
            }
            items.addAll(list);

            adapter.notifyDataSetChanged();
        }
        RefreshHelper.getInstance().handleResultFragment(list, pageNum, refreshLayout, this);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // The fragment has no presenter, and all its requests are made directly.
        return null;
    }
}
