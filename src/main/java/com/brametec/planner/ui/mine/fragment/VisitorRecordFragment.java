/*
 * Shows the visitor list for one tab, with pull-to-refresh, load-more, a detail screen per visitor
 * and a picker for changing a visitor's intention level. onResume reads the tab index from the
 * arguments, maps it to a visitor type and reloads page 1 when the tab changes; EventBus messages
 * can also trigger that reload. The level list is fetched into levelList, with a parallel
 * levelTitles list used by the picker. A picked level is shown in its row at once, sent to the
 * server, and written again on success. Paging state lives in page and visitorType, which every
 * list request reads.
 */
package com.brametec.planner.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import com.brametec.planner.app.App;
import app.util.ResUtils;
import com.brametec.planner.databinding.LayoutRefreshBinding;
import com.brametec.planner.ui.base.BaseFragment;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.mine.activity.VisitorDetailActivity;
import com.brametec.planner.ui.mine.adapter.VisitorRecordAdapter;
import com.brametec.planner.ui.mine.bean.VisitorBean;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorRecordFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    public LayoutRefreshBinding binding;
    /**
     * Tab index read from the arguments; 0 also switches the adapter into visit-house mode on page
     * 1.
     */
    public int visitorTag;
    public VisitorRecordAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * page is 0 until reloadFirstPage sets it to 1. visitorType stays 0 until onResume maps a tab
     * index of 0 to 4, and while it is 0 no list request is sent.
     */
    public int page, visitorType;
    /**
     * Guest id of the row whose level picker is open, used when the picked level is sent.
     */
    public String visitorId;
    /**
     * Null until the first successful level fetch; index i here matches index i in levelTitles.
     */
    public List<FollowOptionBean.LevelListBean> levelList;
    /**
     * Starts at -1, which no tab index equals, so the first onResume always maps the tab and loads
     * page 1.
     */
    public int lastTag = -1;
    /**
     * Adapter position of the row whose picker is open.
     */
    public int itemPosition;
    public OptionsPickerView<String> levelPicker;
    /**
     * Picker labels, built from levelList in setFollowOptions in the same order.
     */
    public final List<String> levelTitles = new ArrayList<>();
    /**
     * selectedLevelIndex is the picker option matched to the open row, -1 until a match is found.
     * pendingPosition is the row of the last level update sent, -1 until the first one.
     */
    public int selectedLevelIndex = -1, pendingPosition = -1;
    /**
     * pendingTitle is the level title that was last sent to the server, for pendingPosition.
     */
    private String pendingTitle;
    public long lastClickTime = 0L;//上次点击的时间

    @Override
    public ViewBinding getViewBinding() {
        binding = LayoutRefreshBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        adapter = new VisitorRecordAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnVisitorActionListener(new VisitorRecordAdapter.OnVisitorActionListener(){
            @Override
            public void onItemClick(String guestId) {
                // 防止重复点击
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Intent intent = new Intent(getContext(), VisitorDetailActivity.class);
                intent.putExtra("uid", guestId);
                // Passes the mapped visitor type, not the tab index; e.g. tab 0 sends 1.
                intent.putExtra("visitor_tag", visitorType);
                startActivity(intent);
            }

            @Override
            public void onLevelClick(String guestId, int position, String levelName) {
                // 级别列表尚未加载
                if (levelList == null) {
                    // Starts a fetch and returns without showing the picker, so the user has to
                    // tap again once the levels arrive.
                    loadFollowLevels();
                    return;
                }
                // Finds the level whose title matches the row's current level; with no match,
                // selectedLevelIndex keeps its previous value.
                for (int i=0; i<levelList.size(); i++) {
                    if (TextUtils.equals(levelList.get(i).getTitle(),levelName)) {
                        selectedLevelIndex = i;
                        break;
                    }
                }
                visitorId = guestId;
                itemPosition = position;
                // Built once and reused; only its options and selection are reset on each open.
                if (levelPicker == null) {
                    levelPicker = createPicker("选择意向级别", optionsListener);
                }
                // Options are set on every open because a later level fetch can rebuild
                // levelTitles.
                levelPicker.setPicker(levelTitles);
                levelPicker.setSelectOptions(selectedLevelIndex);
                levelPicker.show();
            }
        });
        refreshLayout.setOnRefreshListener(this::onRefreshPage);
        refreshLayout.setOnLoadMoreListener(this::onLoadMorePage);
        // Only the levels are fetched here; the visitor list is first loaded from onResume, once
        // visitorType is known.
        loadFollowLevels();
    }

    private void onRefreshPage(RefreshLayout layout) {
        reloadFirstPage();
    }

    private void onLoadMorePage(RefreshLayout layout) {
        loadNextPage();
    }

    public final OptionsPickerView<String> createPicker(String title, OnOptionsSelectListener listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), listener);
        builder.setTitleText(title);
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(2f);
        builder.setSubmitColor(ResUtils.getColor(2131099953));
        builder.setCancelColor(Color.GRAY);
        return builder.build();
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        refreshLayout.setEnableRefresh(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(2131099953, 2131099683, 2131099787);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(2131099953));
        refreshLayout.setRefreshFooter(footer);
        recyclerView.setBackgroundColor(ResUtils.getColor(2131100046));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.addItemDecoration(new MyItemDecoration2(78f, 0f));
        recyclerView.setLayoutManager(manager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // These checks are independent of the what checks below, so one event can trigger more
        // than one reload.
        if ("invalid".equals(messageEvent.getKey())) {
            reloadFirstPage();
        }
        if (1304 == messageEvent.getWhat()) {
            // The message must hold a tab index as integer text; only the tab whose visitorTag
            // equals it reloads.
            int type = Integer.parseInt(messageEvent.getMessage());
            if (visitorTag == type) {
                reloadFirstPage();
            }
        } else if (1321 == messageEvent.getWhat()) {
            reloadFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without arguments visitorTag keeps its last value, and the mapping and reload below are
        // skipped when it is unchanged.
        if (getArguments() != null)
            visitorTag = getArguments().getInt("visitor_tag");
        if (visitorTag != lastTag) {
            lastTag = visitorTag;
            // 标签页序号转换为请求用的访客类型
            switch (visitorTag) {
                case 0:
                    visitorType = 1;
                    break;
                case 1:
                    visitorType = 2;
                    break;
                case 2:
                    visitorType = 3;
                    break;
                case 3:
                    visitorType = 4;
                    break;
                case 4:
                    visitorType = 5;
                    break;
            }
            // Runs for any changed tab. An index outside 0 to 4 leaves visitorType unchanged, and
            // with its initial 0 reloadFirstPage sends nothing.
            reloadFirstPage();
        }
    }

    @Override
    public void retry(View view) {
        super.retry(view);
        reloadFirstPage();
    }

    public OnOptionsSelectListener optionsListener = (int options1, int options2, int options3, View v) -> {
        // Skips the update only when the picked option equals the current match and the open row
        // is the one last updated; e.g. picking index 2 again on row 5 right after updating row 5
        // to index 2 sends nothing.
        if (options1 != selectedLevelIndex || pendingPosition != itemPosition) {
            selectedLevelIndex = options1;
            // options1 indexes levelList directly because levelTitles was built in the same order.
            if (levelList != null && !levelList.isEmpty()) {
                FollowOptionBean.LevelListBean optionBean = levelList.get(selectedLevelIndex);
                // The row shows the new title before the server answers; on success,
                // showUpdateResult writes pendingTitle to pendingPosition again.
                adapter.updateLevel(itemPosition, optionBean.getTitle());
                pendingPosition = itemPosition;
                pendingTitle = optionBean.getTitle();
                updateLevel(visitorId, optionBean.getCode());
            }
        }
    };

    public final void loadFollowLevels() {
        HttpUtil.getInstance().getApiService().requestFollowLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<FollowOptionBean>>() {
                    // Fetch failures are ignored; levelList stays as it was, and the next level
                    // tap fetches again while it is still null.
                    @Override
                    public void onFailure(String error) {
                    }

                    @Override
                    public void onSuccess(ResultEntity<FollowOptionBean> entity) {
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            if (entity.getData() != null) {
                                setFollowOptions(entity.getData());
                            }
                        }
                    }
                });
    }

    public final void setFollowOptions(FollowOptionBean optionBean) {
        // A null or empty level list leaves the previous levelList and titles in place.
        if (optionBean != null && optionBean.getLevel_list() != null && !optionBean.getLevel_list().isEmpty()) {
            levelList = optionBean.getLevel_list();
            levelTitles.clear();
            for (int i = 0; i < levelList.size(); i++) {
                // Titles longer than one character are used as they are; a one-character title
                // gets a suffix, e.g. "A" becomes "A类客户".
                if (levelList.get(i).getTitle().length() > 1) {
                    levelTitles.add(levelList.get(i).getTitle());
                } else {
                    levelTitles.add(levelList.get(i).getTitle()+"类客户");
                }
            }
        }
    }

    public final void updateLevel(String guestId, String code) {
        HttpUtil.getInstance().getApiService().requestVisitorLevelUpdate(App.getInstance().getToken(), guestId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String error) {
                        showUpdateResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        // When the code check fails, neither toast from showUpdateResult is shown.
                        if (ResultCodeCheck.checkCode(getContext(), entity.getCode(), entity.getMsg())) {
                            showUpdateResult(true);
                        }
                    }
                });
    }

    public final void loadVisitors(String page, int visitType) {
        // page arrives as text, and visitType is turned into text before both are sent with the
        // token.
        HttpUtil.getInstance().getApiService().getVisitorList(App.getInstance().getToken(), visitType + "", page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<VisitorBean>>() {
                    @Override
                    public void onFailure(String error) {
                        // The loading dialog is dismissed on every outcome before the result is
                        // handled.
                        dismissLoadingDialog();
                        showTimeout();
                    }

                    @Override
                    public void onSuccess(ResultEntity<VisitorBean> entity) {
                        dismissLoadingDialog();
                        if (ResultCodeCheck.checkCode(getContext(), entity.getCode(), entity.getMsg())) {
                            onVisitorsLoaded(entity.getData());
                        } else {
                            showTimeout();
                        }
                    }
                });
    }

    public final void onVisitorsLoaded(VisitorBean visitorBean) {
        // An empty page after the first changes nothing in the adapter.
        if (!visitorBean.getGuest_list().isEmpty()) {
            if (page == 1) {
                // The total is posted only from page 1. An empty first page posts "0".
                EventBus.getDefault().post(new MessageEvent("visitor_num", visitorBean.getTotal()));
                // On page 1 the adapter's whole list is replaced; tab 0 also turns on visit-house
                // mode and passes false where the other tabs pass true.
                if (visitorTag == 0) {
                    adapter.setVisitHouseMode(true);
                    adapter.setGuests(false, visitorBean.getGuest_list());
                } else {
                    adapter.setGuests(true, visitorBean.getGuest_list());
                }
            } else {
                // Later pages are appended; e.g. rows from page 3 go after those from pages 1 and
                // 2.
                adapter.appendGuests(visitorBean.getGuest_list());
            }
        } else if (page == 1) {
            EventBus.getDefault().post(new MessageEvent("visitor_num", "0"));
        }
        // Runs for empty and non-empty pages alike, with the current page, so the layout state is
        // updated either way.
        RefreshHelper.getInstance().handleResultFragment(visitorBean.getGuest_list(), page, refreshLayout, this);
    }

    public final void showUpdateResult(boolean success) {
        if (success) {
            showToast("修改成功");
            // Writes the title recorded when the update was sent to the row it was sent for, even
            // if another row's picker has been opened since.
            adapter.updateLevel(pendingPosition, pendingTitle);
        } else {
            // On failure only a toast appears; pendingPosition and pendingTitle stay as they were.
            showToast("修改失败,请稍后重试");
        }
    }

    public final void loadNextPage() {
        if (visitorType > 0) {
            // page goes up before the request, e.g. from 1 to 2, and nothing happens at all while
            // visitorType is 0.
            page++;
            loadVisitors(page + "", visitorType);
        }
    }

    public final void reloadFirstPage() {
        if (visitorType > 0) {
            // Resetting to 1 makes onVisitorsLoaded replace the adapter's list and post the total.
            page = 1;
            loadVisitors(page + "", visitorType);
        }
    }

}
