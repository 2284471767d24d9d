/*
 * Lists housing projects for the current city and lets the user narrow the list through five
 * drop-down panels (area, price, house type, more, sort) that open under the filter bar. Each
 * panel is inflated on its first tap and shown in one shared PopupWindow. Its selections are
 * written into the query fields, and queryHouses passes all of those fields to the presenter in a
 * single call. Presenter callbacks through HomeView fill the option lists and the house list, and
 * price, type and feature options are also kept in a DataCache so cached copies can be restored.
 * Each applied filter is recorded per tag in filterHistory and flattened into a row of removable
 * chips, while EventBus messages from other screens change the city, keyword, login state or
 * favourite flags and trigger new queries.
 */
package com.brametec.planner.ui.house;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.DisplayCutout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.FragmentHouseResourceBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.home.bean.BusinessBean;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.home.bean.PriceBean;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.ui.house.activity.MyHouseResourceActivity;
import com.brametec.planner.ui.house.activity.SearchActivity;
import com.brametec.planner.ui.house.activity.SelectCityActivity;
import com.brametec.planner.ui.house.adapter.HouseResourceAdapter;
import com.brametec.planner.ui.house.adapter.PopupHouseTypeAdapter;
import com.brametec.planner.ui.house.adapter.PopupLabelAdapter;
import com.brametec.planner.ui.house.adapter.PopupMoreAdapter;
import com.brametec.planner.ui.house.adapter.PopupOptionAdapter;
import com.brametec.planner.ui.house.adapter.PopupSortAdapter;
import com.brametec.planner.ui.house.adapter.SearchHistoryAdapter;
import com.brametec.planner.ui.house.bean.AcreageBean;
import com.brametec.planner.ui.house.bean.FeatureBean;
import com.brametec.planner.ui.house.bean.HistoryBean;
import com.brametec.planner.ui.house.bean.HouseTypeSearchBean;
import com.brametec.planner.ui.house.bean.SaleStatusAllBean;
import com.brametec.planner.ui.house.bean.TypeBean;
import com.brametec.planner.ui.house.presenter.HouseResourcePresenter;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;
import com.brametec.planner.widget.MyGridItemDecoration2;
import com.brametec.planner.widget.MyItemDecoration;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;

import app.cache.DataCache;
import app.ui.view.home.HomeView;
import app.util.SharedPrefsUtils;
import app.util.ResUtils;
import app.util.DensityUtil2;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseResourceFragment extends BaseFragment<HomeView, HouseResourcePresenter> implements HomeView {

    /**
     * Assigned inside getViewBinding as a side effect of inflating, and read by initView to fill
     * every view field below, so getViewBinding must run before initView.
     */
    public FragmentHouseResourceBinding binding;
    /**
     * Status bar spacer whose height initView sets to the status bar height.
     */
    public ConstraintLayout contentLayout;
    public TextView cityText;//城市
    public TextView keywordText;//关键字
    public ConstraintLayout filterBar;//筛选栏
    public TextView areaText;//区域
    public TextView sortText;//排序
    public ImageView sortArrow;
    public NestedScrollView scrollView;//滚动布局
    /**
     * Holds the chip row; it is hidden whenever historyItems becomes empty and shown when it has
     * entries.
     */
    public RelativeLayout historyContainer;//搜索历史
    public RecyclerView historyRecycler;
    public RefreshLayout refreshLayout;//刷新布局
    public RecyclerView houseRecycler;//楼盘列表
    /**
     * Shown in place of houseRecycler when a query returns no houses; showRecommend switches the
     * two.
     */
    public ConstraintLayout emptyLayout;//空页面布局
    public TextView emptyText;

    /**
     * Reassigned to the exact list handed to the adapter in showRecommend, so positions in houses
     * match adapter positions and clickedIndex can index either.
     */
    public List<HouseBean> houses = new ArrayList<>();
    public HouseResourceAdapter houseAdapter;//楼盘列表适配器
    /**
     * Set by onHouseItemAction before a favourite request, then read by showResult and by event
     * 1181 to update that row's favourite flag.
     */
    public int clickedIndex;//点击的楼盘位置
    /**
     * Timestamp in milliseconds used by onHouseItemAction to ignore detail taps less than 1000 ms
     * apart.
     */
    public long lastClickTime = 0L;//上次点击楼盘的时间

    public String cityId = "";//城市id
    public String keyword = "";//关键字
    /**
     * Both start at 0 and go to the presenter unchanged; pageNum is set back to 0 by
     * resetAllFilters and by removing a tag 1 chip.
     */
    public int pageNum = 0;//页码
    public int pageSize = 0;//每页条数
    /**
     * 1 when checkCompanyReady(false) passes, otherwise 0; set in initData and recomputed on event
     * 110.
     */
    public int realNameFlag = 0;
    /**
     * Read once when the fragment is constructed and refreshed only on event 110.
     */
    public String token = App.getInstance().getToken();
    /**
     * sortId and sortType are set as a pair by onSortSelected; "" with 2 is the default pair that
     * resetAllFilters restores.
     */
    public String sortId = "";
    public int sortType = 2;//排序类型

    /**
     * At most one window exists at a time; resetFilterTab sets this to null on dismiss, and that
     * null is how showPopupFor knows to build a new window.
     */
    public PopupWindow popupWindow;
    public View currentPopupView;//当前弹出布局
    //弹窗布局
    public View sortPopupView;//排序
    public View areaPopupView;//区域
    public View typePopupView;//户型
    public View pricePopupView;//售价
    public View moreFilterView;//更多
    //更多筛选中的分组布局
    public ConstraintLayout typeLayout;
    public ConstraintLayout featureLayout;
    public ConstraintLayout acreageLayout;
    public ConstraintLayout saleStatusLayout;
    //面板高度
    public int popupHeight;
    //背景箭头
    public Drawable arrowUp;
    public Drawable arrowDown;

    //楼盘户型
    public PopupHouseTypeAdapter houseTypeAdapter;
    /**
     * An empty array means no house type filter; collectHouseTypeFilter rebuilds it from the
     * adapter's selected items.
     */
    public String[] houseTypeCodes = new String[0];//楼盘户型id：多选
    //售价
    public PopupLabelAdapter priceLabelAdapter;
    /**
     * averageId and totalId are never both set by a price click: picking one clears the other.
     */
    public String averageId;//均价id：单选
    public String totalId;//总价id：单选
    public PopupOptionAdapter averagePriceAdapter;
    public PopupOptionAdapter totalPriceAdapter;
    //售卖状态
    public String[] saleStatusIds = new String[0];//楼盘状态id：多选
    //楼盘类型
    public String[] typeIds = new String[0];//楼盘类型：多选
    //面积
    public String[] acreageIds = new String[0];//楼盘面积：多选
    //特色标签
    public String[] featureCodes = new String[0];//楼盘特色：多选
    //区域
    public PopupLabelAdapter labelAdapter;
    public PopupOptionAdapter businessAdapter;//商圈
    public PopupOptionAdapter subwayAdapter;//地铁站
    public PopupOptionAdapter loopAdapter;//环线
    public RecyclerView priceRecycler;
    public RecyclerView areaRecycler;
    /**
     * Each area click keeps exactly one of loopId, businessId and subwayId and clears the other
     * two.
     */
    public String loopId;//环线：单选
    public String businessId;//商圈：单选
    public String subwayId;//地铁站：单选
    /**
     * These three lists are handed by reference to the area adapters, so showBusiness refills them
     * in place with clear and addAll instead of replacing them.
     */
    public List<BusinessBean.BusinessListBean> businesses = new ArrayList<>();
    public List<BusinessBean.SubwayListBean> subways = new ArrayList<>();
    public List<BusinessBean.LoopListBean> loops = new ArrayList<>();
    /**
     * Holds only the titles of non-empty area groups, in business, subway, loop order, so a
     * label's position does not reliably identify its group.
     */
    public List<String> labelTitles = new ArrayList<>();
    /**
     * Compared by value in onAreaTabSelected to turn a tapped label back into its group; the order
     * here fixes the label order.
     */
    public String[] tabTitles = new String[]{
            "区域", "地铁", "环线"
    };
    //售价
    public List<PriceBean.AveragePriceListBean> averagePrices = new ArrayList<>();
    public List<PriceBean.TotalPriceListBean> totalPrices = new ArrayList<>();
    //楼盘户型
    public List<HouseTypeSearchBean.HouseTypesBean> houseTypes = new ArrayList<>();
    /**
     * Replaced on every collectHouseTypeFilter call with the adapter's current selection.
     */
    public List<HouseTypeSearchBean.HouseTypesBean> selectedHouseTypes = new ArrayList<>();
    public List<String> houseTypeTitles = new ArrayList<>();
    //售卖状态
    public List<SaleStatusAllBean.SaleStatusListBean> saleStatuses = new ArrayList<>();
    //楼盘类型
    public List<TypeBean.TypeListBean> types = new ArrayList<>();
    //面积
    public List<AcreageBean.AcreagesBean> acreages = new ArrayList<>();
    //特色
    public List<FeatureBean.FeatureListBean> features = new ArrayList<>();
    //标签标题
    public List<String> saleStatusTitles = new ArrayList<>();
    public List<String> typeTitles = new ArrayList<>();
    public List<String> acreageTitles = new ArrayList<>();
    public List<String> featureTitles = new ArrayList<>();
    //更多
    public PopupMoreAdapter saleStatusAdapter;
    public PopupMoreAdapter typeAdapter;
    public PopupMoreAdapter acreageAdapter;
    public PopupMoreAdapter featureAdapter;
    //选项标题
    public List<String> selectedTitles = new ArrayList<>();

    //最近一次点击的筛选项
    //2：区域，3：价格，4：户型，5：楼盘类型
    //6：楼盘特色，7：楼盘面积，8：售卖状态
    public int lastFilterTag = -1;
    /**
     * Maps tags 1 to 8 to their chip lists; a null entry means that tag has no active filter.
     */
    public SparseArray<List<HistoryBean>> filterHistory = new SparseArray<>();
    /**
     * The list the history adapter displays, rebuilt from filterHistory in tag order, so chips are
     * grouped by tag rather than by click order.
     */
    public List<HistoryBean> historyItems = new ArrayList<>();
    public SearchHistoryAdapter historyAdapter;

    //筛选缓存
    public DataCache filterStore;
    //排序
    public PopupSortAdapter sortAdapter;

    /**
     * Pull-to-refresh is the only gesture left on; load-more is switched off after auto load-more
     * is enabled, so scrolling to the end never requests another page.
     */
    public void initRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        //设置刷新头布局
        MaterialHeader materialHeader = new MaterialHeader(App.getAppContext());
        materialHeader.setColorSchemeResources(2131099953,
                2131099683,
                2131099787);
        refreshLayout.setRefreshHeader(materialHeader);
        refreshLayout.setEnableLoadMore(false);
        //回调时重新查询楼盘
        refreshLayout.setOnRefreshListener(layout -> onRefreshRequested(layout));
    }

    private void onRefreshRequested(RefreshLayout layout) {
        queryHouses();
    }

    @Override
    public HouseResourcePresenter createPresenter() {
        return new HouseResourcePresenter(getContext());
    }

    /**
     * Sizes the panels to fill the screen below the filter bar. Example: screen height 2000, bar
     * top 300, bar height 120 gives 1580. On API 28 and later with a cutout, safe insets of 80 top
     * and 0 bottom make it 1660. The bar height is taken from its layout params, not from its
     * measured size.
     */
    public final void calcPopupHeight() {
        //获取筛选栏的位置
        int[] location = new int[2];
        filterBar.getLocationOnScreen(location);
        int y = location[1];
        int filterHeight = filterBar.getLayoutParams().height;
        //计算弹窗高度：屏幕高度 - 筛选栏位置 - 筛选栏高度
        popupHeight = DensityUtil2.getScreenHeight() - y - filterHeight;
        // The cutout is read from the root window insets of the activity's decor view, which exist
        // only from API 28, hence the version gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && getActivity() != null) {//刘海屏适配
            DisplayCutout displayCutout = getActivity().getWindow().getDecorView()
                    .getRootWindowInsets().getDisplayCutout();
            if (displayCutout != null) {
                int mSafeInsetTop = displayCutout.getSafeInsetTop();
                int mSafeInsetBottom = displayCutout.getSafeInsetBottom();
                Logger.d("mSafeInsetTop = " + mSafeInsetTop + "\n" + "mSafeInsetBottom = " + mSafeInsetBottom);
                popupHeight = popupHeight + mSafeInsetTop + mSafeInsetBottom;
            }
        }
    }

    /**
     * filterView picks the panel: 1 area, 2 price, 3 house type, 4 more, 5 sort. The sort tab uses
     * a separate ImageView arrow, so case 5 styles sortText and sortArrow directly instead of
     * calling highlightTab. An unknown code leaves currentPopupView as it was.
     */
    public final void showPopupFor(int filterView, TextView tabView) {
        switch (filterView) {
            case 1://区域
                currentPopupView = areaPopupView;
                highlightTab(tabView);
                break;
            case 2://售价
                currentPopupView = pricePopupView;
                highlightTab(tabView);
                break;
            case 3://户型
                currentPopupView = typePopupView;
                highlightTab(tabView);
                break;
            case 4://更多
                currentPopupView = moreFilterView;
                highlightTab(tabView);
                break;
            case 5://排序
                currentPopupView = sortPopupView;
                sortText.setTextColor(ResUtils.getColor(2131099953));
                sortArrow.setImageResource(2131231229);
                break;
        }
        //弹窗已显示时直接切换内容
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.setContentView(currentPopupView);
            popupWindow.update();
            return;
        }
        //第一次弹出时才计算popup高度
        if (popupHeight == 0) {
            calcPopupHeight();
        }
        // The window is focusable, so back presses and outside taps reach it; with outside touch
        // and a background drawable set, a tap outside dismisses it.
        popupWindow = new PopupWindow(currentPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                popupHeight, true);
        //设置弹窗外可点击
        popupWindow.setOutsideTouchable(true);
        //设置弹窗点击消失
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //弹窗显示（默认左下角）
        popupWindow.showAsDropDown(filterBar);
        //关闭事件
        popupWindow.setOnDismissListener(() -> resetFilterTab(tabView));
    }

    /**
     * Marks a tab as active with the highlight colour and the down arrow; a null tab is ignored.
     */
    public final void highlightTab(TextView tabView) {
        if (tabView != null) {
            tabView.setTextColor(ResUtils.getColor(2131099953));
            tabView.setCompoundDrawables(null, null, arrowDown, null);
        }
    }

    /**
     * Resets the given tab, and always the sort tab too, because the sort tab's highlight is not
     * tied to the tab that opened the window. The sort text loses its compound drawable because
     * its arrow is the separate sortArrow image.
     */
    public final void updateTabStyle(TextView tabView) {
        if (tabView != null) {
            tabView.setTextColor(ResUtils.getColor(2131099993));
            tabView.setCompoundDrawables(null, null, arrowUp, null);
        }
        sortText.setTextColor(ResUtils.getColor(2131099993));
        sortText.setCompoundDrawables(null, null, null, null);
        sortArrow.setImageResource(2131231228);
    }

    /**
     * Rewrites one tag's chips and then rebuilds the whole chip row. An empty text with a null
     * collection removes the tag, text alone gives one chip, and a non-null collection gives one
     * chip per entry and ignores the text. Example: (5, "", ["A", "B"]) stores two tag 5 chips, A
     * and B, and an empty collection stores an empty list that shows no chips.
     */
    public final void addFilterHistory(int filterTag, String filterText, List<String> filterCollection) {
        List<HistoryBean> filterValues = new ArrayList<>();
        if (TextUtils.isEmpty(filterText) && filterCollection == null) {
            filterHistory.put(filterTag, null);
        } else if (filterCollection == null) {
            filterValues.add(new HistoryBean(filterTag, filterText));
            filterHistory.put(filterTag, filterValues);
        } else {
            for (String text : filterCollection) {
                filterValues.add(new HistoryBean(filterTag, text));
            }
            filterHistory.put(filterTag, filterValues);
        }
        Logger.d("筛选-选项集合：" + filterHistory.toString());
        historyItems.clear();
        // Only keys 1 through 8 are flattened, in ascending order; chips stored under any other
        // tag are kept but never displayed.
        for (int i = 1; i <= 8; i++) {
            if (filterHistory.get(i) != null) {
                historyItems.addAll(filterHistory.get(i));
            }
        }
        if (historyItems.isEmpty()) {
            historyContainer.setVisibility(View.GONE);
        } else {
            historyAdapter.notifyDataSetChanged();
            historyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears every selection and query field without running a query, so callers must call
     * queryHouses afterwards. Each adapter is null-checked because panels are built lazily, but
     * historyAdapter is used directly and must already exist from initData. cityId is left
     * unchanged.
     */
    public final void resetAllFilters() {
        if (labelAdapter != null) {
            labelAdapter.resetSelection();
        }
        if (businessAdapter != null) {
            businessAdapter.resetSelection();
        }
        if (subwayAdapter != null) {
            subwayAdapter.resetSelection();
        }
        if (loopAdapter != null) {
            loopAdapter.resetSelection();
        }
        // Area and price lists are put back on their default groups (business and total price),
        // matching the first label of each panel.
        if (areaRecycler != null) {
            areaRecycler.setAdapter(businessAdapter);
        }
        areaText.setText(2131820661);

        if (priceLabelAdapter != null) {
            priceLabelAdapter.resetSelection();
        }
        if (averagePriceAdapter != null) {
            averagePriceAdapter.resetSelection();
        }
        if (totalPriceAdapter != null) {
            totalPriceAdapter.resetSelection();
        }
        if (priceRecycler != null) {
            priceRecycler.setAdapter(totalPriceAdapter);
        }

        if (houseTypeAdapter != null) {
            houseTypeAdapter.resetSelection();
        }

        if (typeAdapter != null) {
            typeAdapter.resetChecks();
        }
        if (featureAdapter != null) {
            featureAdapter.resetChecks();
        }
        if (acreageAdapter != null) {
            acreageAdapter.resetChecks();
        }
        if (saleStatusAdapter != null) {
            saleStatusAdapter.resetChecks();
        }

        if (sortAdapter != null) {
            sortAdapter.resetSelection();
        }

        // The keyword view is reset to a string resource here; event 106 instead sets it to empty
        // text with a hint.
        keyword = "";
        keywordText.setText(2131821185);
        sortId = "";
        sortType = 2;
        businessId = "";
        subwayId = "";
        loopId = "";
        averageId = "";
        totalId = "";
        houseTypeCodes = new String[0];
        saleStatusIds = new String[0];
        typeIds = new String[0];
        acreageIds = new String[0];
        featureCodes = new String[0];
        pageNum = 0;
        lastFilterTag = -1;
        filterHistory.clear();
        historyItems.clear();
        historyAdapter.notifyDataSetChanged();
        historyContainer.setVisibility(View.GONE);
    }

    /**
     * Asks the presenter for all seven option sets. Four of the loads take cityId, so any city
     * change must update cityId before this is called.
     */
    public final void reloadFilterData() {
        presenter.loadBusiness(cityId);
        presenter.loadPrice(cityId);
        presenter.loadTypes();
        presenter.loadFeature(cityId);
        presenter.loadHouseTypes();
        presenter.loadAcreages();
        presenter.loadSaleStatuses();
    }

    /**
     * Sends every filter field in one request; empty strings and empty arrays are the no-filter
     * values that resetAllFilters restores.
     */
    public final void queryHouses() {
        presenter.recommendHouses(token, cityId, keyword, sortId,
                sortType, houseTypeCodes, businessId, subwayId, loopId, averageId, totalId,
                typeIds, featureCodes, saleStatusIds, acreageIds, pageNum, pageSize, realNameFlag);
    }

    /**
     * Uses the views assigned in initView, so initView must have run first. The house and history
     * adapters are created before the first query so showRecommend and addFilterHistory have an
     * adapter to update.
     */
    @Override
    public void initData() {
        if (checkCompanyReady(false)) {
            realNameFlag = 1;
        }
        //楼盘列表
        houseAdapter = new HouseResourceAdapter(getContext());
        houseRecycler.setAdapter(houseAdapter);
        houseAdapter.setActionListener((view, position) -> {
            onHouseItemAction(view, position);
        });

        //历史记录
        historyAdapter = new SearchHistoryAdapter(historyItems);
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener((view, position) -> {
            onHistoryItemRemoved(view, position);
        });
        //背景箭头
        arrowUp = ResUtils.getDrawable(2131231136);
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
        // arrows would have zero size.
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
        arrowDown = ResUtils.getDrawable(2131231137);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());

        //筛选缓存
        filterStore = DataCache.create(App.getAppContext());

        //当前城市
        cityText.setText(App.getInstance().getCurrentCity());
        // cityId must be set before the loads below, which pass it to the presenter.
        cityId = App.getInstance().getCurrentAreaId();

        //加载筛选数据
        reloadFilterData();

        //加载楼盘
        queryHouses();

        showContent();
    }

    @Override
    public void initView(View rootView) {
        // Several fields take binding views with different names; for example historyContainer is
        // includeContent.emptyLayout and emptyLayout is includeContent.contentLayout. The rest of
        // the class uses only the field names.
        contentLayout = binding.includeStatusBar.container;
        cityText = binding.tvCity;
        keywordText = binding.tvKeyword;
        filterBar = binding.filterBar;
        areaText = binding.tvArea;
        sortText = binding.tvSort;
        sortArrow = binding.ivSortArrow;
        scrollView = binding.includeContent.scrollView;
        historyContainer = binding.includeContent.emptyLayout;
        historyRecycler = binding.includeContent.gridRecyclerView;
        refreshLayout = binding.includeContent.refreshLayout;
        houseRecycler = binding.includeContent.recyclerView;
        emptyLayout = binding.includeContent.contentLayout;
        emptyText = binding.includeContent.titleText;
        // All eight click targets share onClick, which tells them apart by comparing the view with
        // each binding field.
        binding.layoutCity.setOnClickListener(this::onClick);
        binding.layoutSearch.setOnClickListener(this::onClick);
        binding.layoutMine.setOnClickListener(this::onClick);
        binding.layoutSort.setOnClickListener(this::onClick);
        binding.layoutPrice.setOnClickListener(this::onClick);
        binding.layoutArea.setOnClickListener(this::onClick);
        binding.layoutType.setOnClickListener(this::onClick);
        binding.layoutMore.setOnClickListener(this::onClick);
        //高度设为状态栏高度
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        layoutParams.height = DensityUtil2.getStatusBarHeight();
        contentLayout.setLayoutParams(layoutParams);
        //楼盘列表
        houseRecycler.setBackgroundColor(Color.WHITE);
        houseRecycler.setHasFixedSize(true);
        houseRecycler.setNestedScrollingEnabled(false);
        houseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        houseRecycler.addItemDecoration(new MyItemDecoration());
        //关闭item变更动画
        if (houseRecycler.getItemAnimator() != null) {
            ((SimpleItemAnimator) houseRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        //历史记录
        historyRecycler.setHasFixedSize(true);
        historyRecycler.setNestedScrollingEnabled(false);
        // The chip row scrolls horizontally.
        historyRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        //刷新
        initRefresh();
        //接收消息
        EventBus.getDefault().register(this);
    }

    /**
     * Each filter panel is inflated only on its first tap and then reused; showPopupFor is given
     * the panel code and the tab view to highlight.
     */
    public void onClick(View v) {
        if (v == binding.layoutCity) {//选择城市
            Intent intent = new Intent(getContext(), SelectCityActivity.class);
            intent.putExtra("select_city_tag", 1);
            startActivity(intent);
        } else if (v == binding.layoutSearch) {//搜索框
            Intent intent = new Intent(getContext(), SearchActivity.class);
            intent.putExtra("keyword", keyword);
            startActivity(intent);
        } else if (v == binding.layoutMine) {//我的楼盘
            //未登录
            if (!App.getInstance().isLoggedIn()) {
                navigateToLogin();
                return;
            }
            //未实名认证
            if (!TextUtils.equals(
                    "1", SharedPrefsUtils.getString2("has_check_real_name", ""))) {
                showPopup(getActivity(), v, 0);
                return;
            }
            Intent intent = new Intent(getContext(), MyHouseResourceActivity.class);
            startActivity(intent);
        } else if (v == binding.layoutArea) {//区域
            if (areaPopupView == null) {
                initAreaPopup();
            }
            showPopupFor(1, areaText);
        } else if (v == binding.layoutPrice) {//售价
            if (pricePopupView == null) {
                initPricePopup();
            }
            showPopupFor(2, binding.tvPrice);
        } else if (v == binding.layoutType) {//户型
            if (typePopupView == null) {
                initHouseTypePopup();
            }
            showPopupFor(3, binding.tvType);
        } else if (v == binding.layoutMore) {//更多
            if (moreFilterView == null) {
                initMoreFilterPopup();
            }
            showPopupFor(4, binding.tvMore);
        } else if (v == binding.layoutSort) {//排序
            if (sortPopupView == null) {
                initSortPopup();
            }
            showPopupFor(5, sortText);
        }
    }

    /**
     * Inflating here also stores the binding in the field that initView reads.
     */
    @Override
    public ViewBinding getViewBinding() {
        return binding = FragmentHouseResourceBinding.inflate(getLayoutInflater());
    }

    @Override
    public View getLoadTargetView() {
        return binding.includeContent.refreshLayout.getLayout();
    }

    /**
     * A retry reloads both the filter options and the house list for the current city.
     */
    @Override
    public void retry(View v) {
        super.retry(v);
        reloadFilterData();
        queryHouses();
    }

    /**
     * Handles cross-screen messages by code; the two cases that cast the event value require it to
     * be a CityBean.AreasBean or the cast throws.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            // Switching city here clears all filters, reloads the options for the new area id,
            // shows a loading dialog and queries again.
            case 103:
                resetAllFilters();
                CityBean.AreasBean homeCityBean = (CityBean.AreasBean) event.getValue();
                cityText.setText(homeCityBean.getTitle());
                cityId = homeCityBean.getArea_id();
                reloadFilterData();
                showLoadingDialog("");
                keyword = "";
                queryHouses();
                break;
            case 110:
                // After a login change the token and realNameFlag are read again before
                // requerying.
                token = App.getInstance().getToken();
                if (checkCompanyReady(false)) {
                    realNameFlag = 1;
                } else {
                    realNameFlag = 0;
                }
                queryHouses();
                break;
            case 118:
                // showResult posts 118 with message "2" after this fragment's own favourite
                // toggle, so that message is skipped to avoid reloading a list the toggle has
                // already updated.
                if (!"2".equals(event.getMessage())) {
                    queryHouses();
                }
                break;
            case 174:
                queryHouses();
                break;
            // Updates the city and its options only; current filters stay and no query runs.
            case 105:
                CityBean.AreasBean cityBean = (CityBean.AreasBean) event.getValue();
                cityText.setText(cityBean.getTitle());
                cityId = cityBean.getArea_id();
                reloadFilterData();
                break;
            case 106:
                // A new search keyword clears every other filter first; an empty keyword shows the
                // hint instead of text.
                resetAllFilters();
                keyword = event.getMessage();
                if (!TextUtils.isEmpty(keyword)) {
                    keywordText.setText(keyword);
                } else {
                    keywordText.setText("");
                    keywordText.setHint(2131821185);
                }
                queryHouses();
                break;
            case 1181:
                // Writes the favourite flag from the message onto the house at clickedIndex, the
                // row tapped most recently through onHouseItemAction.
                houses.get(clickedIndex).setHas_collection(event.getMessage());
                houseAdapter.notifyItemChanged(clickedIndex);
                break;
            case 1182:
                // Returns to the app's current city with all filters cleared and queries again.
                resetAllFilters();
                cityText.setText(App.getInstance().getCurrentCity());
                cityId = App.getInstance().getCurrentAreaId();
                reloadFilterData();
                queryHouses();
                break;
        }
    }

    /**
     * A null or empty list shows the empty state, and the message depends on the keyword: keyword
     * "abc" gives "没有找到“abc”", no keyword gives the no-project text. Either way the refresh
     * animation and loading dialog are closed at the end.
     */
    @Override
    public void showRecommend(RecommendHouseListBean bean) {
        List<HouseBean> list = bean.getHouses_list();
        if (list == null || list.isEmpty()) {
            if (TextUtils.isEmpty(keyword)) {
                emptyText.setText("该地区没有合作项目");
            } else {
                emptyText.setText("没有找到“" + keyword + "”");
            }
            houseRecycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            houses.clear();
            houseAdapter.notifyDataSetChanged();
        } else {
            // Visibility is switched back only when the empty state is showing, so a normal
            // refresh leaves the views alone.
            if (emptyLayout.getVisibility() == View.VISIBLE) {
                emptyLayout.setVisibility(View.GONE);
                houseRecycler.setVisibility(View.VISIBLE);
            }
            refreshLayout.getLayout().scrollTo(0, 0);//内容回滚到顶部
            // Posted so the scroll runs on a later pass of the main thread, after setHouses has
            // been applied.
            scrollView.post(this::scrollToTop);//滚动布局回滚到顶部
            // houses must be the same list the adapter holds, because clickedIndex from adapter
            // callbacks is used to index houses.
            houses = list;
            houseAdapter.setHouses(list);
        }
        refreshLayout.finishRefresh();
        dismissLoadingDialog();
    }

    private void scrollToTop() {
        scrollView.fullScroll(NestedScrollView.FOCUS_UP);
    }

    /**
     * Marks the pull-to-refresh as failed; nothing else changes.
     */
    @Override
    public void showBusinessEmpty() {
        refreshLayout.finishRefresh(false);
    }

    /**
     * Each list in the bean must be non-null because addAll rejects null. Example: no businesses,
     * five subways and three loops give labelTitles = [tabTitles[1], tabTitles[2]], so label
     * position 0 then means subway.
     */
    @Override
    public void showBusiness(BusinessBean bean) {
        businesses.clear();
        businesses.addAll(bean.getBusiness_list());
        subways.clear();
        subways.addAll(bean.getSubway_list());
        loops.clear();
        loops.addAll(bean.getLoop_list());
        //更新标签集合
        labelTitles.clear();
        if (!businesses.isEmpty()) {
            labelTitles.add(tabTitles[0]);
        }
        if (!subways.isEmpty()) {
            labelTitles.add(tabTitles[1]);
        }
        if (!loops.isEmpty()) {
            labelTitles.add(tabTitles[2]);
        }
        if (labelAdapter != null) {
            labelAdapter.notifyDataSetChanged();
        }
        // After new data the area list is put back on the business group, whatever group was
        // showing before.
        if (areaRecycler != null) {
            if (businessAdapter != null) {
                businessAdapter.notifyDataSetChanged();
                areaRecycler.setAdapter(businessAdapter);
            }
        }
        if (subwayAdapter != null) {
            subwayAdapter.notifyDataSetChanged();
        }
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cached under "filter_price" so showCachedPrice can rebuild the lists from it.
     */
    @Override
    public void showPrice(PriceBean bean) {
        //cache
        filterStore.put("filter_price", bean);
        //update data
        updatePriceList(bean);
    }

    /**
     * Cached under "filter_feature" for showCachedFeature.
     */
    @Override
    public void showFeature(FeatureBean bean) {
        //cache
        filterStore.put("filter_feature", bean);
        //update data
        updateFeatureList(bean);
    }

    /**
     * A null bean, such as an empty cache entry, changes nothing. Each price list is replaced only
     * when its part of the bean is non-null, so a missing part keeps the earlier options.
     */
    public final void updatePriceList(PriceBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getTotal_price_list() != null) {
            totalPrices.clear();
            totalPrices.addAll(bean.getTotal_price_list());
        }
        if (bean.getAverage_price_list() != null) {
            averagePrices.clear();
            averagePrices.addAll(bean.getAverage_price_list());
        }
        if (priceRecycler != null) {
            if (totalPriceAdapter != null) {
                totalPriceAdapter.notifyDataSetChanged();
                priceRecycler.setAdapter(totalPriceAdapter);
            }
        }
        if (averagePriceAdapter != null) {
            averagePriceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cached under "filter_type" for showCachedType.
     */
    @Override
    public void showType(TypeBean bean) {
        //cache
        filterStore.put("filter_type", bean);
        updateTypeList(bean);
    }

    /**
     * A null bean keeps the earlier types but still updates the group's visibility; typeLayout
     * exists only after the more panel has been built.
     */
    public final void updateTypeList(TypeBean bean) {
        if (bean != null) {
            types.clear();
            types.addAll(bean.getType_list());
            typeTitles.clear();
            for (TypeBean.TypeListBean typeBean : types) {
                typeTitles.add(typeBean.getTitle());
            }
        }
        if (typeLayout != null) {
            if (types.isEmpty()) {
                typeLayout.setVisibility(View.GONE);
            } else {
                typeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * typeTitles and featureTitles are rebuilt in the same order as their lists so a chip's text
     * can be mapped back to a position with indexOf. Both the acreage and the feature adapters are
     * notified.
     */
    public final void updateFeatureList(FeatureBean bean) {
        if (bean != null) {
            features.clear();
            features.addAll(bean.getFeature_list());
            featureTitles.clear();
            for (FeatureBean.FeatureListBean ft : features) {
                featureTitles.add(ft.getTitle());
            }
            if (acreageAdapter != null) {
                acreageAdapter.notifyDataSetChanged();
            }
            if (featureAdapter != null) {
                featureAdapter.notifyDataSetChanged();
            }
        }
        if (featureLayout != null) {
            if (features.isEmpty()) {
                featureLayout.setVisibility(View.GONE);
            } else {
                featureLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * houseTypeTitles mirrors houseTypes position for position, which removeFilterHistory relies
     * on to find a chip's item.
     */
    @Override
    public void showHouseTypes(HouseTypeSearchBean bean) {
        houseTypes.clear();
        houseTypes.addAll(bean.getHouseTypes());
        houseTypeTitles.clear();
        for (HouseTypeSearchBean.HouseTypesBean houseType : houseTypes) {
            houseTypeTitles.add(houseType.getTitle());
        }
        if (houseTypeAdapter != null) {
            houseTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the data lists are refreshed; no adapter is notified here.
     */
    @Override
    public void showAcreages(AcreageBean bean) {
        acreages.clear();
        acreages.addAll(bean.getAcreages());
        acreageTitles.clear();
        for (AcreageBean.AcreagesBean acreage : acreages) {
            acreageTitles.add(acreage.getTitle());
        }
    }

    /**
     * saleStatusTitles mirrors saleStatuses by position for chip removal.
     */
    @Override
    public void showSaleStatuses(SaleStatusAllBean bean) {
        saleStatuses.clear();
        saleStatuses.addAll(bean.getSale_status_list());
        saleStatusTitles.clear();
        for (SaleStatusAllBean.SaleStatusListBean saleStatus : saleStatuses) {
            saleStatusTitles.add(saleStatus.getTitle());
        }
    }

    /**
     * A missing cache entry arrives as null, so only the feature group's visibility is refreshed.
     */
    @Override
    public void showCachedFeature() {
        //从缓存更新特色
        updateFeatureList((FeatureBean) filterStore.get("filter_feature"));
    }

    /**
     * A missing cache entry arrives as null, so only the type group's visibility is refreshed.
     */
    @Override
    public void showCachedType() {
        //从缓存更新类型
        updateTypeList((TypeBean) filterStore.get("filter_type"));
    }

    /**
     * Here showCachedPrice restores the price list from the cache.
     */
    @Override
    public void showCachedPrice() {
        //从缓存更新售价
        updatePriceList((PriceBean) filterStore.get("filter_price"));
    }

    /**
     * On success the clicked house flips between "0" and "1"; any value other than "0" becomes
     * "0". A false result changes nothing. The 118 event with "2" tells other screens to refresh
     * while this fragment's own handler skips it.
     */
    @Override
    public void showResult(Boolean result) {
        if (result) {
            if ("0".equals(houses.get(clickedIndex).getHas_collection())) {
                houses.get(clickedIndex).setHas_collection("1");
                showToast("收藏成功");
            } else {
                houses.get(clickedIndex).setHas_collection("0");
                showToast("取消成功");
            }
            houseAdapter.notifyItemChanged(clickedIndex);
            EventBus.getDefault().post(new MessageEvent(118, "2"));
        }
    }

    /**
     * The area panel has a label column and one option list; three option adapters share that list
     * and onAreaTabSelected swaps them. The adapters receive the shared business, subway and loop
     * lists, so showBusiness can refresh them in place.
     */
    public final void initAreaPopup() {
        areaPopupView = View.inflate(getContext(), 2131493430, null);
        //标签
        RecyclerView labelRecycler = areaPopupView.findViewById(R.id.rv_label);
        labelRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        labelRecycler.addItemDecoration(new MyItemDecoration2(2131099794));
        //选项
        areaRecycler = areaPopupView.findViewById(R.id.rv_data);
        areaRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        areaRecycler.addItemDecoration(new MyItemDecoration2(2131100046));
        //关闭
        ConstraintLayout closeLayout = areaPopupView.findViewById(R.id.cl_close_panel);
        //数据绑定
        closeLayout.setOnClickListener(view -> onAreaCloseClick(view));
        labelAdapter = new PopupLabelAdapter(labelTitles);
        labelRecycler.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener((view, position) -> {
            onAreaTabSelected(view, position);
        });
        // Each adapter is given only one of the three lists, in the slot for its own group.
        businessAdapter = new PopupOptionAdapter(businesses, null, null);
        subwayAdapter = new PopupOptionAdapter(null, subways, null);
        loopAdapter = new PopupOptionAdapter(null, null, loops);
        areaRecycler.setAdapter(businessAdapter);
        businessAdapter.setOnItemClickListener((view, position) -> {
            onBusinessSelected(view, position);
        });
        subwayAdapter.setOnItemClickListener((view, position) -> {
            onSubwaySelected(view, position);
        });
        loopAdapter.setOnItemClickListener((view, position) -> {
            onLoopSelected(view, position);
        });
        // Touches on the panel's root dismiss the window through handleTouchDismiss.
        areaPopupView.setOnTouchListener((view, motionEvent) -> onAreaPopupTouch(view, motionEvent));
    }

    /**
     * Only one area filter can be active: picking a business clears the subway and loop ids.
     */
    private void onBusinessSelected(View view, int position) {
        businessId = businesses.get(position).getBusiness_id();
        subwayId = "";
        loopId = "";
        applyAreaFilter(position, businesses.get(position).getTitle());
    }

    private void onSubwaySelected(View view, int position) {
        businessId = "";
        subwayId = subways.get(position).getSubway_id();
        loopId = "";
        applyAreaFilter(position, subways.get(position).getTitle());
    }

    private void onLoopSelected(View view, int position) {
        businessId = "";
        subwayId = "";
        loopId = loops.get(position).getLoop_id();
        applyAreaFilter(position, loops.get(position).getTitle());
    }

    /**
     * Position 0 counts as no limit: its item id is still stored and sent, but the area chip is
     * removed and the tab returns to its default label. Example: picking "X" at position 3 stores
     * a tag 2 chip "X" and shows "X" on the tab. The window is dismissed after the query is sent.
     */
    public final void applyAreaFilter(int position, String itemTitle) {
        lastFilterTag = 2;
        if (position == 0) {
            addFilterHistory(lastFilterTag, "", null);
            areaText.setText(2131820661);
        } else {
            addFilterHistory(lastFilterTag, itemTitle, null);
            areaText.setText(itemTitle);
        }
        queryHouses();
        popupWindow.dismiss();
    }

    private boolean onAreaPopupTouch(View view, MotionEvent event) {
        return handleTouchDismiss(event, areaPopupView);
    }

    /**
     * The tapped label's title picks the group: business, subway, anything else loop. Labels
     * follow labelTitles, which skips empty groups.
     */
    private void onAreaTabSelected(View view, int position) {
        // Selections in all three groups are cleared after the switch, but the stored ids stay, so
        // the active area filter remains until another item is picked or its chip is removed.
        String label = labelTitles.get(position);
        if (tabTitles[0].equals(label)) {
            areaRecycler.setAdapter(businessAdapter);
        } else if (tabTitles[1].equals(label)) {
            areaRecycler.setAdapter(subwayAdapter);
        } else {
            areaRecycler.setAdapter(loopAdapter);
        }
        businessAdapter.resetSelection();
        subwayAdapter.resetSelection();
        loopAdapter.resetSelection();
    }

    /**
     * Closing only dismisses; the query fields keep their values.
     */
    private void onAreaCloseClick(View view) {
        popupWindow.dismiss();
    }

    /**
     * Reuses the area panel layout. The local tabTitles hides the field of the same name within
     * this method, and label position 0 selects total price while any other position selects
     * average price.
     */
    public final void initPricePopup() {
        String[] tabTitles = ResUtils.getStringArray(2130903060);
        List<String> labels = Arrays.asList(tabTitles);
        pricePopupView = View.inflate(getContext(), 2131493430, null);
        //标签
        RecyclerView labelRecycler = pricePopupView.findViewById(R.id.rv_label);
        labelRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        labelRecycler.addItemDecoration(new MyItemDecoration2(2131099794));
        //选项
        priceRecycler = pricePopupView.findViewById(R.id.rv_data);
        priceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        priceRecycler.addItemDecoration(new MyItemDecoration2(2131100046));
        //关闭
        ConstraintLayout closeLayout = pricePopupView.findViewById(R.id.cl_close_panel);
        //数据绑定
        closeLayout.setOnClickListener(view -> closePopupOnClick(view));
        priceLabelAdapter = new PopupLabelAdapter(labels);
        labelRecycler.setAdapter(priceLabelAdapter);
        totalPriceAdapter = new PopupOptionAdapter(null, totalPrices);
        averagePriceAdapter = new PopupOptionAdapter(averagePrices, null);
        priceRecycler.setAdapter(totalPriceAdapter);
        priceLabelAdapter.setOnItemClickListener((view, position) -> onPriceTabSelected(view, position));
        totalPriceAdapter.setOnItemClickListener((view, position) -> onTotalPriceSelected(view, position));
        averagePriceAdapter.setOnItemClickListener((view, position) -> onAveragePriceSelected(view, position));
        pricePopupView.setOnTouchListener((view, motionEvent) -> onPricePopupTouch(view, motionEvent));
    }

    /**
     * Average and total price exclude each other. As with the area lists, position 0 still stores
     * its id but shows no chip.
     */
    private void onAveragePriceSelected(View view, int position) {
        lastFilterTag = 3;
        averageId = averagePrices.get(position).getAverage_id();
        totalId = "";
        if (position == 0) {
            addFilterHistory(lastFilterTag, "", null);
        } else {
            String title = averagePrices.get(position).getTitle();
            addFilterHistory(lastFilterTag, title, null);
        }
        queryHouses();
        popupWindow.dismiss();
    }

    /**
     * Mirror of the average price handler: it stores totalId, clears averageId, and shows no chip
     * for position 0.
     */
    private void onTotalPriceSelected(View view, int position) {
        lastFilterTag = 3;
        totalId = totalPrices.get(position).getTotal_id();
        averageId = "";
        if (position == 0) {
            addFilterHistory(lastFilterTag, "", null);
        } else {
            String title = totalPrices.get(position).getTitle();
            addFilterHistory(lastFilterTag, title, null);

        }
        queryHouses();
        popupWindow.dismiss();
    }

    private boolean onPricePopupTouch(View view, MotionEvent event) {
        return handleTouchDismiss(event, pricePopupView);
    }

    /**
     * Only the visible list and the highlights change; averageId and totalId keep their values
     * until another price is picked.
     */
    private void onPriceTabSelected(View view, int position) {
        if (position == 0) {//总价
            priceRecycler.setAdapter(totalPriceAdapter);
        } else {
            priceRecycler.setAdapter(averagePriceAdapter);
        }
        averagePriceAdapter.resetSelection();
        totalPriceAdapter.resetSelection();
    }

    private void closePopupOnClick(View view) {
        popupWindow.dismiss();
    }

    /**
     * Sort options come from a string array; their positions are mapped to query values in
     * onSortSelected.
     */
    public final void initSortPopup() {
        String[] tabTitles = ResUtils.getStringArray(2130903092);
        List<String> labels = Arrays.asList(tabTitles);
        sortPopupView = View.inflate(getContext(), 2131493429, null);
        //选项
        RecyclerView sortRecycler = sortPopupView.findViewById(2131297807);
        sortRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        sortRecycler.addItemDecoration(new MyItemDecoration2(2131099795));
        //关闭
        ConstraintLayout closeLayout = sortPopupView.findViewById(2131296665);
        //数据绑定
        closeLayout.setOnClickListener(view -> onSortCloseClick(view));
        sortAdapter = new PopupSortAdapter(labels);
        sortRecycler.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener((view, position) -> onSortSelected(view, position));
        sortPopupView.setOnTouchListener((view, motionEvent) -> onSortPopupTouch(view, motionEvent));
    }

    private boolean onSortPopupTouch(View view, MotionEvent motionEvent) {
        return handleTouchDismiss(motionEvent, sortPopupView);
    }

    /**
     * Maps positions to (sortId, sortType): 0 gives ("", 2), 1 gives ("2", 1), 2 gives ("101", 2),
     * 3 gives ("3", 2). Any other position keeps the current sort but still requeries, and sorting
     * adds no chip.
     */
    private void onSortSelected(View view, int position) {
        switch (position) {
            case 0:
                sortId = "";
                sortType = 2;
                break;
            case 1:
                sortId = "2";
                sortType = 1;
                break;
            case 2:
                sortId = "101";
                sortType = 2;
                break;
            case 3:
                sortId = "3";
                sortType = 2;
                break;
        }
        queryHouses();
        popupWindow.dismiss();
    }

    private void onSortCloseClick(View view) {
        popupWindow.dismiss();
    }

    /**
     * Runs only while moreFilterView is null, so the four groups are set up from whatever options
     * have arrived by the first tap on more. A group whose list is empty at that moment is hidden
     * and gets no adapter, and the matching collect method then returns early.
     */
    public final void initMoreFilterPopup() {
        moreFilterView = View.inflate(getContext(), 2131493428, null);
        typeLayout = moreFilterView.findViewById(R.id.cl_type);
        featureLayout = moreFilterView.findViewById(R.id.cl_feature);
        acreageLayout = moreFilterView.findViewById(R.id.cl_acreage);
        saleStatusLayout = moreFilterView.findViewById(R.id.cl_sale_status);
        RecyclerView saleStatusRecycler = moreFilterView.findViewById(R.id.rv_sale_status);
        RecyclerView typeRecycler = moreFilterView.findViewById(R.id.rv_type);
        RecyclerView acreageRecycler = moreFilterView.findViewById(R.id.rv_acreage);
        RecyclerView featureRecycler = moreFilterView.findViewById(R.id.rv_feature);
        TextView reset = moreFilterView.findViewById(R.id.more_filter_reset_1141);
        TextView apply = moreFilterView.findViewById(R.id.more_filter_ok_1141);
        //重置
        reset.setOnClickListener(view -> clearMoreFilters(view));
        //确定
        apply.setOnClickListener(view -> onMoreFilterApply(view));
        //楼盘类型
        if (!types.isEmpty()) {
            typeAdapter = new PopupMoreAdapter(null, types, null, null);
            setupGridRecycler(typeRecycler, typeAdapter);
            typeLayout.setVisibility(View.VISIBLE);
        } else {
            typeLayout.setVisibility(View.GONE);
        }
        //楼盘特色
        if (!features.isEmpty()) {
            if (featureAdapter == null) {
                featureAdapter = new PopupMoreAdapter(null, null, null, features);
                setupGridRecycler(featureRecycler, featureAdapter);
            } else {
                featureAdapter.notifyDataSetChanged();
            }
            featureLayout.setVisibility(View.VISIBLE);
        } else {
            featureLayout.setVisibility(View.GONE);
        }
        //楼盘面积
        if (!acreages.isEmpty()) {
            if (acreageAdapter == null) {
                acreageAdapter = new PopupMoreAdapter(null, null, acreages, null);
                setupGridRecycler(acreageRecycler, acreageAdapter);
            } else {
                acreageAdapter.notifyDataSetChanged();
            }
            acreageLayout.setVisibility(View.VISIBLE);
        } else {
            acreageLayout.setVisibility(View.GONE);
        }
        //楼盘售卖状态
        if (!saleStatuses.isEmpty()) {
            saleStatusAdapter = new PopupMoreAdapter(saleStatuses, null, null, null);
            setupGridRecycler(saleStatusRecycler, saleStatusAdapter);
            saleStatusLayout.setVisibility(View.VISIBLE);
        } else {
            saleStatusLayout.setVisibility(View.GONE);
        }
        moreFilterView.setOnTouchListener((view, motionEvent) -> onMorePopupTouch(view, motionEvent));
    }

    /**
     * Four columns per row.
     */
    public final void setupGridRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new MyGridItemDecoration2(4, 16));
        recyclerView.setAdapter(adapter);
    }

    private boolean onMorePopupTouch(View view, MotionEvent event) {
        return handleTouchDismiss(event, moreFilterView);
    }

    private void onMoreFilterApply(View view) {
        applyMoreFilter();
    }

    /**
     * With more than three features checked, a toast is shown and nothing is applied, and the
     * window stays open. Otherwise the four groups are collected in order, so lastFilterTag ends
     * at the last group that has an adapter.
     */
    public final void applyMoreFilter() {
        if (featureAdapter != null) {
            List<FeatureBean.FeatureListBean> list = featureAdapter.getSelectedFeatures();
            if (list != null && list.size() > 3) {
                showToast("特色最多选择3项");
                return;
            }
        }
        collectTypeFilter();
        collectFeatureFilter();
        collectAcreageFilter();
        collectSaleStatusFilter();
        queryHouses();
        popupWindow.dismiss();
    }

    /**
     * Turns the checked types into parallel id and title lists. Example: checked A (id t1) and B
     * (id t2) give typeIds [t1, t2] and two tag 5 chips. With nothing checked the ids are cleared
     * and the tag's chips removed. The adapter must return a non-null list.
     */
    public final void collectTypeFilter() {
        if (typeAdapter == null) {
            return;
        }
        List<TypeBean.TypeListBean> lists = typeAdapter.getSelectedTypes();
        Logger.d("类型选项：" + lists.toString());
        lastFilterTag = 5;
        if (lists.isEmpty()) {
            typeIds = new String[0];
            typeAdapter.resetChecks();
            addFilterHistory(lastFilterTag, "", null);
        } else {
            typeIds = new String[lists.size()];
            selectedTitles.clear();
            for (int i = 0; i < lists.size(); i++) {
                TypeBean.TypeListBean bean = lists.get(i);
                typeIds[i] = bean.getType_id();
                selectedTitles.add(bean.getTitle());
            }
            addFilterHistory(lastFilterTag, "", selectedTitles);
        }
    }

    /**
     * Same pattern for features under tag 6; applyMoreFilter has already capped the selection at
     * three.
     */
    public final void collectFeatureFilter() {
        if (featureAdapter == null) {
            return;
        }
        List<FeatureBean.FeatureListBean> lists = featureAdapter.getSelectedFeatures();
        Logger.d("特色选项：" + lists.toString());
        lastFilterTag = 6;
        if (lists.isEmpty()) {
            featureCodes = new String[0];
            featureAdapter.resetChecks();
            addFilterHistory(lastFilterTag, "", null);
        } else {
            featureCodes = new String[lists.size()];
            selectedTitles.clear();
            for (int i = 0; i < lists.size(); i++) {
                FeatureBean.FeatureListBean bean = lists.get(i);
                featureCodes[i] = bean.getFeature_code();
                selectedTitles.add(bean.getTitle());
            }
            addFilterHistory(lastFilterTag, "", selectedTitles);
        }
    }

    /**
     * Same pattern for sale statuses under tag 8.
     */
    public final void collectSaleStatusFilter() {
        if (saleStatusAdapter == null) {
            return;
        }
        List<SaleStatusAllBean.SaleStatusListBean> lists = saleStatusAdapter.getSelectedSaleStatuses();
        Logger.d("售卖状态选项：" + lists.toString());
        lastFilterTag = 8;
        if (lists.isEmpty()) {
            saleStatusIds = new String[0];
            saleStatusAdapter.resetChecks();
            addFilterHistory(lastFilterTag, "", null);
        } else {
            saleStatusIds = new String[lists.size()];
            selectedTitles.clear();
            for (int i = 0; i < lists.size(); i++) {
                SaleStatusAllBean.SaleStatusListBean bean = lists.get(i);
                saleStatusIds[i] = bean.getSale_status_id();
                selectedTitles.add(bean.getTitle());
            }
            addFilterHistory(lastFilterTag, "", selectedTitles);
        }
    }

    /**
     * Same pattern for acreages under tag 7.
     */
    public final void collectAcreageFilter() {
        if (acreageAdapter == null) {
            return;
        }
        List<AcreageBean.AcreagesBean> lists = acreageAdapter.getSelectedAcreages();
        Logger.d("面积选项：" + lists.toString());
        lastFilterTag = 7;
        if (lists.isEmpty()) {
            acreageIds = new String[0];
            acreageAdapter.resetChecks();
            addFilterHistory(lastFilterTag, "", null);
        } else {
            acreageIds = new String[lists.size()];
            selectedTitles.clear();
            for (int i = 0; i < lists.size(); i++) {
                AcreageBean.AcreagesBean bean = lists.get(i);
                acreageIds[i] = bean.getAcreage_id();
                selectedTitles.add(bean.getTitle());
            }
            addFilterHistory(lastFilterTag, "", selectedTitles);
        }
    }

    private void clearMoreFilters(View view) {
        if (typeAdapter != null) {
            typeAdapter.resetChecks();
        }
        if (featureAdapter != null) {
            featureAdapter.resetChecks();
        }
        if (acreageAdapter != null) {
            acreageAdapter.resetChecks();
        }
        if (saleStatusAdapter != null) {
            saleStatusAdapter.resetChecks();
        }
    }

    /**
     * One multi-select list; tapping an item runs onHouseTypeConfirm, while the close button
     * applies the selection and queries.
     */
    public final void initHouseTypePopup() {
        typePopupView = View.inflate(getContext(), 2131493427, null);
        RecyclerView typeRecycler = typePopupView.findViewById(2131297808);
        //关闭
        ConstraintLayout closeLayout = typePopupView.findViewById(2131296666);
        typeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        typeRecycler.addItemDecoration(new MyItemDecoration2(2131099795));
        //多选Recycler适配器
        houseTypeAdapter = new PopupHouseTypeAdapter(houseTypes, null);
        typeRecycler.setAdapter(houseTypeAdapter);
        houseTypeAdapter.setOnItemClickListener((view, position) -> onHouseTypeConfirm(view, position));
        closeLayout.setOnClickListener(view -> onHouseTypeClose(view));
        typePopupView.setOnTouchListener((view, motionEvent) -> onTypePopupTouch(view, motionEvent));
    }

    private boolean onTypePopupTouch(View view, MotionEvent event) {
        return handleTouchDismiss(event, typePopupView);
    }

    /**
     * Dismisses on the first touch event that reaches the panel root, which gets only touches no
     * child handles. On ACTION_UP it also calls performClick, and it returns false so the event is
     * not consumed.
     */
    public final Boolean handleTouchDismiss(MotionEvent event, View toucheView) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            toucheView.performClick();
        }
        popupWindow.dismiss();
        return false;
    }

    /**
     * Closing this panel applies the current selection, unlike the other panels, whose close
     * buttons only dismiss.
     */
    private void onHouseTypeClose(View view) {
        collectHouseTypeFilter();
        queryHouses();
        popupWindow.dismiss();
    }

    /**
     * Collects and requeries only while houseTypeCodes is already non-empty from an earlier apply;
     * otherwise an item tap just dismisses and the checks stay in the adapter.
     */
    private void onHouseTypeConfirm(View view, int position) {
        if (houseTypeCodes.length > 0) {
            collectHouseTypeFilter();
            queryHouses();
        }
        popupWindow.dismiss();
    }

    /**
     * houseTypeAdapter is used without a null check. Every caller runs after initHouseTypePopup:
     * its own panel handlers, or tag 4 chips, which only this method creates.
     */
    public final void collectHouseTypeFilter() {
        selectedHouseTypes = houseTypeAdapter.getSelectedItems();
        lastFilterTag = 4;
        if (selectedHouseTypes.isEmpty()) {
            houseTypeCodes = new String[0];
            houseTypeAdapter.resetSelection();
            addFilterHistory(lastFilterTag, "", null);
        } else {
            houseTypeCodes = new String[selectedHouseTypes.size()];
            selectedTitles.clear();
            for (int i = 0; i < selectedHouseTypes.size(); i++) {
                HouseTypeSearchBean.HouseTypesBean bean = selectedHouseTypes.get(i);
                houseTypeCodes[i] = bean.getCode();
                selectedTitles.add(bean.getTitle());
            }
            addFilterHistory(lastFilterTag, "", selectedTitles);
        }
    }

    /**
     * clickedIndex is stored first so showResult and event 1181 update this row later. The
     * favourite prompt is anchored to cityText.
     */
    public final void onHouseItemAction(HouseResourceAdapter.ViewName view, int position) {
        clickedIndex = position;
        final String houseId = houses.get(position).getHouses_id();
        if (view == HouseResourceAdapter.ViewName.COLLECT) {
            //未登录
            if (!App.getInstance().isLoggedIn()) {
                navigateToLogin();
                return;
            }
            //未实名认证
            if (!TextUtils.equals(
                    "1", SharedPrefsUtils.getString2("has_check_real_name", ""))) {
                showPopup(getActivity(), cityText, 0);
                return;
            }
            presenter.collectHouse(token, houseId);
        } else if (view == HouseResourceAdapter.ViewName.LOGIN) {
            navigateToLogin();
        } else {
            //防止连续点击
            if (System.currentTimeMillis() - lastClickTime < 1000L) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            //楼盘详情
            if (TextUtils.isEmpty(houseId)) {
                Logger.d("houseId cannot be null");
                showToast("无效楼盘");
                return;
            }
            Intent intent = new Intent(getContext(), HouseDetailActivity.class);
            intent.putExtra("house_id", houseId);
            startActivity(intent);
        }
    }

    private void onHistoryItemRemoved(View view, int position) {
        removeFilterHistory(position);
    }

    /**
     * Single-choice tags 2 and 3 clear their ids and adapters and drop their one chip directly.
     * Multi-choice tags 4 to 8 find the item by matching the chip text with indexOf in the
     * parallel titles list, uncheck it, and recollect, which rebuilds that tag's chips. Example:
     * type chips A and B; removing B unchecks index 1, so typeIds keeps only A's id and one chip
     * remains. A new query always follows.
     */
    public final void removeFilterHistory(int position) {
        int tag = historyItems.get(position).getTag();
        String text = historyItems.get(position).getText();
        Logger.d("删除筛选项：" + tag + "\t" + text);
        switch (tag) {
            case 1:
                pageNum = 0;
                historyItems.remove(position);
                historyAdapter.notifyDataSetChanged();
                if (historyItems.isEmpty()) {
                    historyContainer.setVisibility(View.GONE);
                }
                break;
            case 2:
                businessId = "";
                subwayId = "";
                loopId = "";
                businessAdapter.resetSelection();
                subwayAdapter.resetSelection();
                loopAdapter.resetSelection();
                areaText.setText(2131820661);
                filterHistory.put(tag, null);
                historyItems.remove(position);
                historyAdapter.notifyDataSetChanged();
                if (historyItems.isEmpty()) {
                    historyContainer.setVisibility(View.GONE);
                }
                break;
            case 3:
                totalId = "";
                averageId = "";
                averagePriceAdapter.resetSelection();
                totalPriceAdapter.resetSelection();
                filterHistory.put(tag, null);
                historyItems.remove(position);
                historyAdapter.notifyDataSetChanged();
                if (historyItems.isEmpty()) {
                    historyContainer.setVisibility(View.GONE);
                }
                break;
            case 4:
                int houseTypeIndex = houseTypeTitles.indexOf(text);
                houseTypeAdapter.deselectPosition(houseTypeIndex);
                collectHouseTypeFilter();
                break;
            case 5:
                int typeIndex = typeTitles.indexOf(text);
                // The first argument, 1 to 4, matches the constructor slot this adapter's list was
                // passed in: sale status first, type second, acreage third, feature fourth.
                typeAdapter.uncheckItem(2, typeIndex);
                collectTypeFilter();
                break;
            case 6:
                int featureIndex = featureTitles.indexOf(text);
                featureAdapter.uncheckItem(4, featureIndex);
                collectFeatureFilter();
                break;
            case 7:
                int acreageIndex = acreageTitles.indexOf(text);
                acreageAdapter.uncheckItem(3, acreageIndex);
                collectAcreageFilter();
                break;
            case 8:
                int saleStatusIndex = saleStatusTitles.indexOf(text);
                saleStatusAdapter.uncheckItem(1, saleStatusIndex);
                collectSaleStatusFilter();
                break;
        }
        queryHouses();
    }

    /**
     * Nulling popupWindow after the styles are restored makes the next showPopupFor build a new
     * window instead of swapping content.
     */
    private void resetFilterTab(TextView tabView) {
        //恢复背景箭头
        updateTabStyle(tabView);
        popupWindow = null;
    }

}
