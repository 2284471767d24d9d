/*
 * Drives a screen that searches property listings for a client, combining a keyword, an area and
 * several drop-down filters, and lets the user check houses to submit together. Filter option data
 * is requested from the presenter in requestHouseData and arrives in the show* callbacks, which
 * refill shared lists that the popup adapters read; popups are built on first need and shown below
 * the search bar in one PopupWindow. Picking options writes id fields and a tag-keyed chip
 * history, then refreshData triggers the refresh layout, whose listener calls loadHouseList with
 * every filter and the page number. The first search waits until the city, business and house-type
 * data are all ready, so presets from the launching intent's intention data are applied before it.
 * Area and keyword changes arrive as EventBus messages.
 */
package com.brametec.planner.ui.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityNewHouseBinding;
import com.brametec.planner.databinding.LayoutNewHouseContentBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.adapter.HouseListAdapter;
import com.brametec.planner.ui.client.bean.HouseListBean;
import com.brametec.planner.ui.client.bean.IntentDateBean;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.home.bean.BusinessBean;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.home.bean.PriceBean;
import com.brametec.planner.ui.house.activity.HouseDetailActivity2;
import com.brametec.planner.ui.house.activity.SearchActivity;
import com.brametec.planner.ui.house.activity.SelectCityActivity;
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
import com.brametec.planner.widget.MyGridItemDecoration2;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import app.cache.DataCache;
import app.house.follow.HouseSearchPresenter;
import app.client.view.HouseSearchView;
import app.util.DensityUtil2;
import app.util.ResUtils;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own HouseSearchView: the presenter from createPresenter answers each request by
 * calling one of the overridden show* methods below.
 */
public class NewHouseActivity extends BaseActivity<HouseSearchView, HouseSearchPresenter> implements HouseSearchView {

    /**
     * Client id from the launching intent; it is forwarded unchanged to the detail screen and the
     * report screen.
     */
    public String clientId;
    public ConstraintLayout searchBar;
    public TextView cityText;
    public TextView keywordText;
    public TextView businessButton;
    public TextView priceButton;
    public TextView houseTypeButton;
    public TextView moreButton;
    public TextView sortButton;
    public ImageView sortArrow;
    public NestedScrollView scrollView;
    public RelativeLayout historyContainer;
    public RecyclerView historyRecycler;
    public RefreshLayout refreshLayout;
    public RecyclerView houseRecycler;
    public ConstraintLayout emptyLayout;
    public TextView emptyText;
    public Button submitButton;

    /**
     * 1-based page of the house list; onRefresh resets it to 1, onLoadMore increments it, and
     * showHouseList treats page 1 as a full replacement of the list.
     */
    public int pageIndex = 1;
    /**
     * Sent with every search; only removeFilterHistory for tag 1 and resetFilters write it, both
     * setting 0.
     */
    public int sortIndex = 0;
    /**
     * Backing list shared with houseListAdapter; it is changed in place so the adapter sees new
     * rows after notifyDataSetChanged.
     */
    public List<HouseBean> houses = new ArrayList<>();
    public String keyword = "";
    /**
     * Set together with sortOrder by onSortItemSelected; the defaults "" and 2 are the same pair
     * that sort row 0 produces.
     */
    public String houseTypeFilter = "";
    public int sortOrder = 2;
    /**
     * Selected ids of the multi-choice filters; an empty array means the filter is off, and each
     * apply method replaces the whole array instead of editing it.
     */
    public String[] houseTypeIds = new String[0];
    public String[] saleStatusIds = new String[0];
    public String[] typeIds = new String[0];
    public String[] acreageIds = new String[0];
    public String[] featureIds = new String[0];
    /**
     * Tab arrow icons; initData sets their bounds because setCompoundDrawables draws a drawable
     * with whatever bounds it already has.
     */
    public Drawable normalArrowDrawable;
    public Drawable highlightedArrowDrawable;
    public ActivityNewHouseBinding binding;

    /**
     * Intention data from the launching intent; its area and house types preset the first search,
     * and it is passed on to the report screen.
     */
    public IntentDateBean intentionData;
    /**
     * Readiness flags for city, business and house-type data; tryLoadData starts a search only
     * when all three are true, so intention presets are applied before the first load.
     */
    public boolean cityLoaded;
    public boolean businessLoaded;
    public boolean houseTypeLoaded;
    /**
     * Intention area split on spaces; element 1 is matched against area titles and element 2
     * against business titles.
     */
    public String[] areaParts;
    /**
     * Area id sent with every request; it stays null until an area is chosen, which
     * selectDefaultArea relies on to detect that no area title matched.
     */
    public String areaId;
    public List<IntentDateBean.CodeBean> intentHouseTypes;
    /**
     * Row of the business preselected from the intention area; it is handed to the business
     * adapter's constructor when the popup is built.
     */
    public int businessIndex;
    /**
     * The item handlers set exactly one of businessId, subwayId and loopId and clear the other two
     * to ""; all three stay null until a choice or resetFilters.
     */
    public String businessId;
    public String subwayId;
    public String loopId;
    /**
     * Average and total price ids exclude each other: picking one clears the other to "".
     */
    public String averagePriceId;
    public String totalPriceId;
    /**
     * Popup height in pixels; 0 means not yet computed, so computePopupHeight runs at most once
     * per activity.
     */
    public int popupHeight;
    /**
     * The one popup window; its dismiss listener sets this to null, so a non-null value means a
     * window has been created and not yet dismissed.
     */
    public PopupWindow popupWindow;

    public PopupLabelAdapter labelAdapter;
    public PopupOptionAdapter businessAdapter;
    public PopupOptionAdapter subwayAdapter;
    public PopupOptionAdapter loopAdapter;
    public PopupLabelAdapter priceLabelAdapter;
    public PopupOptionAdapter averagePriceAdapter;
    public PopupOptionAdapter totalPriceAdapter;
    public PopupHouseTypeAdapter houseTypeAdapter;
    public PopupMoreAdapter typeAdapter;
    public PopupMoreAdapter featureAdapter;
    public PopupMoreAdapter acreageAdapter;
    public PopupMoreAdapter saleStatusAdapter;
    public PopupSortAdapter sortAdapter;
    public SearchHistoryAdapter searchHistoryAdapter;
    public HouseListAdapter houseListAdapter;

    /**
     * These lists belong to the activity and are passed to the popup adapters by reference; the
     * show* callbacks clear and refill them in place, then notify.
     */
    public List<BusinessBean.BusinessListBean> businessList = new ArrayList<>();
    public List<BusinessBean.SubwayListBean> subwayList = new ArrayList<>();
    public List<BusinessBean.LoopListBean> loopList = new ArrayList<>();
    /**
     * Titles of the non-empty business groups only, kept in labelTitles order, so a label position
     * is not a fixed group index.
     */
    public List<String> labelList = new ArrayList<>();
    /**
     * Group titles in fixed order: index 0 labels the business list, 1 the subway list and 2 the
     * loop list.
     */
    public String[] labelTitles = new String[]{"区域", "地铁", "环线"};

    public List<PriceBean.AveragePriceListBean> averagePriceList = new ArrayList<>();
    public List<PriceBean.TotalPriceListBean> totalPriceList = new ArrayList<>();
    public List<HouseTypeSearchBean.HouseTypesBean> houseTypeList = new ArrayList<>();
    public List<HouseTypeSearchBean.HouseTypesBean> selectedHouseTypes = new ArrayList<>();
    /**
     * Titles kept parallel to each option list; removeFilterHistory maps a chip's text back to a
     * row with indexOf on these.
     */
    public List<String> houseTypeNames = new ArrayList<>();
    public List<SaleStatusAllBean.SaleStatusListBean> saleStatusList = new ArrayList<>();
    public List<TypeBean.TypeListBean> typeList = new ArrayList<>();
    public List<AcreageBean.AcreagesBean> acreageList = new ArrayList<>();
    public List<FeatureBean.FeatureListBean> featureList = new ArrayList<>();
    public List<String> saleStatusNames = new ArrayList<>();
    public List<String> typeNames = new ArrayList<>();
    public List<String> acreageNames = new ArrayList<>();
    public List<String> featureNames = new ArrayList<>();
    /**
     * Scratch list reused by every apply method; saveFilterHistory copies each name into a new
     * HistoryBean, so clearing it later leaves stored chips untouched.
     */
    public List<String> tmpNames = new ArrayList<>();
    /**
     * Tag of the filter applied last: 2 business, 3 price, 4 house type, 5 type, 6 feature, 7
     * acreage, 8 sale status; it is passed as the chip tag.
     */
    public int filterKind = -1;
    /**
     * Chips per tag; a null value marks a cleared filter and is skipped when historyList is
     * rebuilt.
     */
    public SparseArray<List<HistoryBean>> historyMap = new SparseArray<>();
    /**
     * Flat chip list shown by searchHistoryAdapter, rebuilt from historyMap in tag order 1 to 8.
     */
    public List<HistoryBean> historyList = new ArrayList<>();
    /**
     * Built on first use by showResultToast and reused for every later result count.
     */
    public Toast toast = null;
    public TextView toastText;
    public RecyclerView businessRecycler;
    public RecyclerView priceRecycler;
    public View businessPopupView;
    public View pricePopupView;
    public View housePopupView;
    public View morePopupView;
    public View sortPopupView;
    /**
     * Content picked by the latest showPopupForTab call; it replaces the window content when a
     * window is already open.
     */
    public View currentPopupView;
    /**
     * House-type rows preselected from the intention data; the house-type adapter reads this list
     * when it is created.
     */
    public List<Integer> selectedTypePositions = new ArrayList<>();
    public ConstraintLayout houseTypeContainer;
    public ConstraintLayout acreageContainer;
    public ConstraintLayout featureContainer;
    public ConstraintLayout saleStatusContainer;
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Row view tapped before the detail screen opened; onHouseDetailResult clicks it when that
     * screen returns OK.
     */
    public TextView pendingHouseView;

    @Override
    public HouseSearchPresenter createPresenter() {
        return new HouseSearchPresenter();
    }

    private void onLabelTabSelected(View view, int position) {
        // labelList skips empty groups, so the tapped label's title picks the group.
        if (labelTitles[0].equals(labelList.get(position))) {
            businessRecycler.setAdapter(businessAdapter);
        } else if (labelTitles[1].equals(labelList.get(position))) {
            businessRecycler.setAdapter(subwayAdapter);
        } else {
            businessRecycler.setAdapter(loopAdapter);
        }
        // Switching groups clears the highlighted row in all three option adapters, while the
        // chosen ids stay as they were until another row is picked.
        businessAdapter.resetSelection();
        subwayAdapter.resetSelection();
        loopAdapter.resetSelection();
    }

    private void onBusinessItemSelected(View view, int position) {
        // Choosing a business clears the subway and loop ids, so at most one location filter goes
        // into the search.
        businessId = businessList.get(position).getBusiness_id();
        subwayId = "";
        loopId = "";
        applyBusinessFilter(position, businessList.get(position).getTitle());
    }

    private void onSearchHistorySelected(View view, int position) {
        // Tapping a chip in the history strip undoes that filter and reloads.
        removeFilterHistory(position);
    }

    private void onHouseItemClicked(TextView view, int position) {
        // Kept so the result callback can act on the same row view that was tapped.
        pendingHouseView = view;
        activityLauncher.launch(new Intent(this, HouseDetailActivity2.class)
            .putExtra("house_id", houses.get(position).getHouses_id())
            .putExtra("client_id", clientId));
    }

    private void onHouseDetailResult(ActivityResult result) {
        // Only an OK result has an effect; a cancelled detail screen leaves the row unchanged.
        if (Activity.RESULT_OK == result.getResultCode()) {
            // The click runs only from the unselected state, so an OK result never clicks a row
            // that is already selected.
            if (pendingHouseView.isSelected()) {
                return;
            }
            pendingHouseView.performClick();
        }
    }

    private void onHouseTypeItemSelected(View view, int position) {
        // A row tap re-applies the selection and reloads only when a house-type filter is already
        // active; otherwise the tap just closes the popup.
        if (houseTypeIds.length > 0) {
            applyHouseTypeFilter();
            refreshData();
        }
        popupWindow.dismiss();
    }

    private void onHouseTypeConfirmClick(View view) {
        // Applies whatever the adapter has selected, even nothing, which clears the house-type ids
        // and chip before reloading.
        applyHouseTypeFilter();
        refreshData();
        popupWindow.dismiss();
    }

    private boolean onHouseTypeTouch(View view, MotionEvent event) {
        return dismissOnTouch(event, housePopupView);
    }

    private void clearAllFilters(View view) {
        // Reset only clears the checks in the four sections; ids and chips change when the user
        // confirms.
        typeAdapter.resetChecks();
        featureAdapter.resetChecks();
        acreageAdapter.resetChecks();
        saleStatusAdapter.resetChecks();
    }

    private void confirmFilters(View view) {
        applyAllFilters();
    }

    private boolean onMoreTouch(View view, MotionEvent event) {
        return dismissOnTouch(event, morePopupView);
    }

    private void onPriceDismissClick(View view) {
        popupWindow.dismiss();
    }

    private void onPriceTabSelected(View view, int position) {
        // Tab 0 shows total prices and any other tab average prices; both adapters then drop their
        // highlighted row.
        if (position == 0) {
            priceRecycler.setAdapter(totalPriceAdapter);
        } else {
            priceRecycler.setAdapter(averagePriceAdapter);
        }
        averagePriceAdapter.resetSelection();
        totalPriceAdapter.resetSelection();
    }

    private void onTotalPriceItemSelected(View view, int position) {
        filterKind = 3;
        // Total price wins here, so the average price id is cleared.
        totalPriceId = totalPriceList.get(position).getTotal_id();
        averagePriceId = "";
        // Row 0 removes the price chip instead of showing its title, although that row's id is
        // still sent with the search.
        if (position == 0) {
            saveFilterHistory(filterKind, "", null);
        } else {
            String title = totalPriceList.get(position).getTitle();
            saveFilterHistory(filterKind, title, null);
        }
        refreshData();
        popupWindow.dismiss();
    }

    private void onAveragePriceItemSelected(View view, int position) {
        // Mirror of the total price handler: the average id is set, the total id cleared, and row
        // 0 removes the chip.
        filterKind = 3;
        averagePriceId = averagePriceList.get(position).getAverage_id();
        totalPriceId = "";
        if (position == 0) {
            saveFilterHistory(filterKind, "", null);
        } else {
            String title = averagePriceList.get(position).getTitle();
            saveFilterHistory(filterKind, title, null);
        }
        refreshData();
        popupWindow.dismiss();
    }

    private boolean onPriceTouch(View view, MotionEvent event) {
        return dismissOnTouch(event, pricePopupView);
    }

    private void onRefresh(RefreshLayout refresh) {
        // A pull-to-refresh, or refreshData, always restarts at page 1, and showHouseList then
        // replaces the list.
        pageIndex = 1;
        loadHouseList();
    }

    private void onLoadMore(RefreshLayout refresh) {
        // Asks for the next page; showHouseList appends its rows and decides whether more pages
        // can load.
        pageIndex++;
        loadHouseList();
    }

    private void onSortDismissClick(View view) {
        popupWindow.dismiss();
    }

    private void onSortItemSelected(View view, int position) {
        // Maps the sort row to a filter code and sort order: row 0 gives "" and 2, row 1 gives "2"
        // and 1, row 2 gives "101" and 2, row 3 gives "3" and 2; any other row keeps the current
        // pair but still reloads.
        switch (position) {
            case 1:
                houseTypeFilter = "2";
                sortOrder = 1;
                break;
            case 2:
                houseTypeFilter = "101";
                sortOrder = 2;
                break;
            case 0:
                houseTypeFilter = "";
                sortOrder = 2;
                break;
            case 3:
                houseTypeFilter = "3";
                sortOrder = 2;
                break;
        }
        // Sorting writes no chip and leaves sortIndex alone.
        refreshData();
        popupWindow.dismiss();
    }

    private boolean onSortTouch(View view, MotionEvent event) {
        return dismissOnTouch(event, sortPopupView);
    }

    private void scrollToTop() {
        // Posted from showHouseList, so it runs after the new rows are laid out.
        scrollView.fullScroll(View.FOCUS_UP);
    }

    private void onSubwayItemSelected(View view, int position) {
        businessId = "";
        subwayId = subwayList.get(position).getSubway_id();
        loopId = "";
        applyBusinessFilter(position, subwayList.get(position).getTitle());
    }

    private void onPopupDismissed(TextView view) {
        // Restores the tab styling and drops the window reference, so the next showPopupForTab
        // builds a new window.
        resetTabStyle(view);
        popupWindow = null;
    }

    private void onLoopItemSelected(View view, int position) {
        businessId = "";
        subwayId = "";
        loopId = loopList.get(position).getLoop_id();
        applyBusinessFilter(position, loopList.get(position).getTitle());
    }

    private boolean onBusinessTouch(View view, MotionEvent event) {
        return dismissOnTouch(event, businessPopupView);
    }

    private void onBusinessDismissClick(View view) {
        popupWindow.dismiss();
    }

    /**
     * Called from the adapter's selection listener and after every first page, so the count
     * follows the checked houses.
     */
    public final void refreshSubmitText() {
        submitButton.setText(String.format(Locale.CHINA, ResUtils.getString(R.string.format_clue_submit),
            houseListAdapter.getCheckedHouses().size()));
        // Submitting needs at least two checked houses: with one checked the button shows 1 and
        // stays disabled, with two it becomes enabled.
        submitButton.setEnabled(houseListAdapter.getCheckedHouses().size() >= 2);
    }

    /**
     * Shows the total result count from the first page in a centred custom toast.
     */
    public final void showResultToast(String total){
        String s = "为您找到" + total + "个楼盘";
        // The toast and its view are built once with the application context and reused, so
        // repeated searches update one toast instead of stacking several.
        if (toast == null) {
            View view = View.inflate(App.getAppContext(), R.layout.layout_toast, null);
            toastText = view.findViewById(R.id.tv_toast_tip);
            toast = new Toast(App.getAppContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toastText.setText(s);
        toast.show();
    }

    public final void showPopupForTab(int tag, TextView textView) {
        // Tags 1 to 4 highlight the given tab; tag 5 styles the sort text and its separate arrow
        // image instead.
        switch (tag) {
            case 1:
                currentPopupView = businessPopupView;
                highlightTab(textView);
                break;
            case 2:
                currentPopupView = pricePopupView;
                highlightTab(textView);
                break;
            case 3:
                currentPopupView = housePopupView;
                highlightTab(textView);
                break;
            case 4:
                currentPopupView = morePopupView;
                highlightTab(textView);
                break;
            case 5:
                currentPopupView = sortPopupView;
                sortButton.setTextColor(ResUtils.getColor(R.color.colorPrimary));
                sortArrow.setImageResource(R.drawable.arrow_brown_selected);
                break;
        }

        // When a window is already showing, only its content is swapped, so its size and the
        // dismiss listener set at creation stay in place.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.setContentView(currentPopupView);
            popupWindow.update();
        } else {
            // 计算弹出框的高度
            if (popupHeight == 0) {
                computePopupHeight();
            }
            // Full width and popupHeight tall, focusable, anchored below the search bar so the
            // area under the bar is covered.
            popupWindow = new PopupWindow(currentPopupView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable goes with setOutsideTouchable so that touches outside the
            // window dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.showAsDropDown(searchBar);

            // On dismiss, the tab passed when this window was created is restyled and the field
            // cleared.
            popupWindow.setOnDismissListener(() -> onPopupDismissed(textView));
        }
    }

    public final void tryLoadData() {
        // Gate for the first search; each readiness path calls this, and only the call that finds
        // the last flag set actually loads.
        if (cityLoaded && businessLoaded && houseTypeLoaded) {
            loadHouseList();
        }
    }

    // 加载位置信息
    public final void loadDefaultCity() {
        // Falls back to the app's located city when there is no intention area or no area title
        // matched.
        cityText.setText(App.getInstance().getLocationCity());
        areaId = App.getInstance().getLocationAreaId();
        // Marks the city ready, requests filter data for that area, then checks the gate.
        cityLoaded = true;
        requestHouseData();
        tryLoadData();
    }

    @Override
    public void showBusinessFilter(BusinessBean businessBean) {
        // Lists are cleared and refilled in place because the popup adapters hold these same
        // lists.
        businessList.clear();
        businessList.addAll(businessBean.getBusiness_list());
        subwayList.clear();
        subwayList.addAll(businessBean.getSubway_list());
        loopList.clear();
        loopList.addAll(businessBean.getLoop_list());
        // Labels are rebuilt on every result and hold only the non-empty groups, in business,
        // subway, loop order.
        labelList.clear();
        if (!businessList.isEmpty()) {
            labelList.add(labelTitles[0]);
            // Only on the first result and with an intention area: the first business whose title
            // occurs in the third area part is preselected; e.g. parts [P, Q, R] pick the first
            // business with its title inside R. businessLoaded is still false, so
            // applyBusinessFilter records the chip without reloading.
            if (!businessLoaded && areaParts != null) {
                for (BusinessBean.BusinessListBean business : businessList) {
                    if (areaParts.length > 2 && areaParts[2] != null && areaParts[2].contains(business.getTitle())) {
                        businessId = business.getBusiness_id();
                        businessIndex = businessList.indexOf(business);
                        applyBusinessFilter(businessIndex, business.getTitle());
                        break;
                    }
                }
            }
        }
        if (!subwayList.isEmpty()) {
            labelList.add(labelTitles[1]);
        }
        if (!loopList.isEmpty()) {
            labelList.add(labelTitles[2]);
        }
        if (labelAdapter != null) {
            labelAdapter.notifyDataSetChanged();
        }
        // Re-attaching the adapter puts the business group back on the right-hand list.
        if (businessRecycler != null && businessAdapter != null) {
            businessAdapter.notifyDataSetChanged();
            businessRecycler.setAdapter(businessAdapter);
        }
        if (subwayAdapter != null) {
            subwayAdapter.notifyDataSetChanged();
        }
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
        }
        // The first result marks business data ready and may start the first search.
        if (!businessLoaded) {
            businessLoaded = true;
            tryLoadData();
        }
        // Building the popup here, when it does not exist yet, passes the preselected
        // businessIndex to the business adapter.
        if (businessPopupView == null) {
            createBusinessPopup();
        }
    }

    /**
     * Shared by the business, subway and loop handlers and the intention preset; the caller has
     * already set the matching id.
     */
    public final void applyBusinessFilter(int position, String text) {
        filterKind = 2;
        // Row 0 removes the chip and restores the tab's default label; other rows show their title
        // on the tab and as a chip.
        if (position == 0) {
            saveFilterHistory(filterKind, "", null);
            businessButton.setText(R.string.tab_choice);
        } else {
            saveFilterHistory(filterKind, text, null);
            businessButton.setText(text);
        }
        // No reload before business data has loaded, because the gated first search will include
        // this choice.
        if (businessLoaded) {
            refreshData();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void showLoadError() {
        showErrorView();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showHouseList(HouseListBean houseListBean) {
        // A page counts as full at 10 rows: fewer than 10 means no further page exists.
        List<HouseBean> list = houseListBean.getHousess();
        if (list != null && !list.isEmpty()) {
            if (emptyLayout.getVisibility() == View.VISIBLE) {
                emptyLayout.setVisibility(View.GONE);
                houseRecycler.setVisibility(View.VISIBLE);
            }
            // Page 1 replaces the list, scrolls to the top, reports the total and clears checks;
            // e.g. 7 rows turns load-more off and shows the footer, while 10 rows keeps load-more
            // on.
            if (pageIndex == 1) {
                houses.clear();
                refreshLayout.getLayout().scrollTo(0, 0);
                scrollView.post(this::scrollToTop);
                showResultToast(houseListBean.getTotal());
                refreshLayout.finishRefresh(true);
                if (list.size() < 10) {
                    // 无更多数据
                    refreshLayout.setEnableLoadMore(false);
                    houseListAdapter.setHasFooter(true);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    houseListAdapter.setHasFooter(false);
                }
                // Checks from the previous result set are dropped, and the submit text follows.
                houseListAdapter.clearSelection();
                refreshSubmitText();
                showSuccessView();
            } else if (list.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableLoadMore(false);
                houseListAdapter.setHasFooter(true);
            } else {
                refreshLayout.finishLoadMore();
            }
            // Rows are appended after page 1 has cleared the list and before the single notify at
            // the end.
            houses.addAll(houseListBean.getHousess());
        } else {
            // An empty page 1 shows the empty layout, quoting the keyword when one is set; an
            // empty later page only ends paging.
            if (pageIndex == 1) {
                houses.clear();
                refreshLayout.finishRefresh(false);
                houseRecycler.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(keyword)) {
                    emptyText.setText("没有找到相关楼盘");
                } else {
                    emptyText.setText("没有找到“" + keyword + "”");
                }
                showSuccessView();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Whether the empty result is page 1 or later, load-more is switched off and the
            // footer shown.
            refreshLayout.setEnableLoadMore(false);
            houseListAdapter.setHasFooter(true);
        }
        houseListAdapter.notifyDataSetChanged();
    }

    /**
     * Null-tolerant; the sort tab is styled separately in showPopupForTab.
     */
    public final void highlightTab(TextView textView) {
        if (textView != null) {
            textView.setTextColor(ResUtils.getColor(R.color.colorPrimary));
            textView.setCompoundDrawables(null, null, highlightedArrowDrawable, null);
        }
    }

    /**
     * Returns early when the More popup has not built this adapter, leaving acreageIds as they
     * were.
     */
    public final void applyAcreageFilter() {
        if (acreageAdapter == null) {
            return;
        }
        List<AcreageBean.AcreagesBean> acreagesBeans = acreageAdapter.getSelectedAcreages();
        Logger.d("面积选项：" + acreagesBeans.toString());
        filterKind = 7;
        // An empty selection clears the ids, the checks and the chip; otherwise ids and titles are
        // copied in selection order and stored as one chip per title.
        if (acreagesBeans.isEmpty()) {
            acreageIds = new String[0];
            acreageAdapter.resetChecks();
            saveFilterHistory(filterKind, "", null);
        } else {
            acreageIds = new String[acreagesBeans.size()];
            tmpNames.clear();
            for (int i = 0; i < acreagesBeans.size(); i++) {
                AcreageBean.AcreagesBean acreage = acreagesBeans.get(i);
                acreageIds[i] = acreage.getAcreage_id();
                tmpNames.add(acreage.getTitle());
            }
            saveFilterHistory(filterKind, "", tmpNames);
        }
    }

    public final void applyFeatureFilter() {
        // Same flow as the acreage filter, under tag 6.
        if (featureAdapter == null) {
            return;
        }
        List<FeatureBean.FeatureListBean> featureListBeans = featureAdapter.getSelectedFeatures();
        Logger.d("特色选项：" + featureListBeans.toString());
        filterKind = 6;
        if (featureListBeans.isEmpty()) {
            featureIds = new String[0];
            featureAdapter.resetChecks();
            saveFilterHistory(filterKind, "", null);
        } else {
            featureIds = new String[featureListBeans.size()];
            tmpNames.clear();
            for (int i = 0; i < featureListBeans.size(); i++) {
                FeatureBean.FeatureListBean feature = featureListBeans.get(i);
                // Features are sent by their code rather than an id.
                featureIds[i] = feature.getFeature_code();
                tmpNames.add(feature.getTitle());
            }
            saveFilterHistory(filterKind, "", tmpNames);
        }
    }

    /**
     * Replaces the chips of one tag: empty text with null names clears the tag, text alone makes
     * one chip, and a names list makes one chip per name, so a non-null names list overrides text.
     */
    public final void saveFilterHistory(int tag, String text, List<String> names) {
        List<HistoryBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(text) && names == null) {
            historyMap.put(tag, null);
        } else if (names == null) {
            HistoryBean bean = new HistoryBean(tag, text);
            list.add(bean);
            historyMap.put(tag, list);
        } else {
            for (String name : names) {
                list.add(new HistoryBean(tag, name));
            }
            historyMap.put(tag, list);
        }
        Logger.e("筛选-选项集合：" + historyMap.toString());
        // historyList is rebuilt from all tags in order, so chips group by filter; e.g. tag 2 with
        // X and tag 4 with A and B give X, A, B.
        historyList.clear();
        for (int i = 1; i <= 8; i++) {
            if (historyMap.get(i) != null) {
                historyList.addAll(historyMap.get(i));
            }
        }
        // The strip is hidden once no chip remains.
        if (historyList.isEmpty()) {
            historyContainer.setVisibility(View.GONE);
        } else {
            searchHistoryAdapter.notifyDataSetChanged();
            historyContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void applyHouseTypeFilter() {
        // The adapter's current selection replaces the list preset from the intention data.
        selectedHouseTypes = houseTypeAdapter.getSelectedItems();
        applyHouseTypeList(selectedHouseTypes);
    }

    public final void applyHouseTypeList(List<HouseTypeSearchBean.HouseTypesBean> types) {
        filterKind = 4;
        // An empty list clears the ids, the adapter selection and the chip; otherwise each code
        // becomes an id and each title a chip.
        if (types.isEmpty()) {
            houseTypeIds = new String[0];
            houseTypeAdapter.resetSelection();
            saveFilterHistory(filterKind, "", null);
        } else {
            houseTypeIds = new String[types.size()];
            tmpNames.clear();
            for (int i = 0; i < types.size(); i++) {
                HouseTypeSearchBean.HouseTypesBean houseType = types.get(i);
                houseTypeIds[i] = houseType.getCode();
                tmpNames.add(houseType.getTitle());
            }
            saveFilterHistory(filterKind, "", tmpNames);
        }
    }

    /**
     * At most three features may be checked: with four, a toast appears, nothing is applied and
     * the popup stays open.
     */
    public final void applyAllFilters() {
        if (featureAdapter != null) {
            List<FeatureBean.FeatureListBean> featureList = featureAdapter.getSelectedFeatures();
            if (featureList != null && featureList.size() > 3) {
                showToast("特色最多选择3项");
                return;
            }
        }
        // Each apply writes its own ids and chips; one refresh afterwards reloads with all of
        // them.
        applyTypeFilter();
        applyFeatureFilter();
        applyAcreageFilter();
        applySaleStatusFilter();
        refreshData();
        // popupWindow is non-null here because this runs from the confirm button inside the open
        // More popup.
        popupWindow.dismiss();
    }

    /**
     * Seven independent requests for the current area; each answer arrives in its own show*
     * callback. Only the business, price and feature requests take the area id.
     */
    public final void requestHouseData() {
        presenter.loadBusiness(areaId);
        presenter.loadPrice(areaId);
        presenter.loadHouseTypeSearch();
        presenter.loadHouseType();
        presenter.loadFeature(areaId);
        presenter.loadAcreage();
        presenter.loadSaleStatus();
    }

    // 删除一个已选筛选项并同步对应的选择状态
    public final void removeFilterHistory(int position) {
        // The chip's tag decides which selection to undo.
        int tag = historyList.get(position).getTag();
        String text = historyList.get(position).getText();
        Logger.e("删除筛选项：" + tag + "\t" + text);
        switch (tag) {
            // Tag 1 resets sortIndex and drops the chip from the flat list only; historyMap is
            // left as it is.
            case 1:
                sortIndex = 0;
                historyList.remove(position);
                searchHistoryAdapter.notifyDataSetChanged();
                if (historyList.isEmpty()) {
                    historyContainer.setVisibility(View.GONE);
                }
                break;
            // Business, subway and loop share tag 2, so all three ids and adapter selections are
            // cleared and the tab label restored.
            case 2:
                businessId = "";
                subwayId = "";
                loopId = "";
                if (businessAdapter != null) {
                    businessAdapter.resetSelection();
                }
                if (subwayAdapter != null) {
                    subwayAdapter.resetSelection();
                }
                if (loopAdapter != null) {
                    loopAdapter.resetSelection();
                }
                businessButton.setText(R.string.tab_choice);
                historyMap.put(tag, null);
                historyList.remove(position);
                searchHistoryAdapter.notifyDataSetChanged();
                if (historyList.isEmpty()) {
                    historyContainer.setVisibility(View.GONE);
                }
                break;
            // Price chips exist only after a price row was picked in the price popup, so both
            // price adapters exist here.
            case 3:
                totalPriceId = "";
                averagePriceId = "";
                averagePriceAdapter.resetSelection();
                totalPriceAdapter.resetSelection();
                historyMap.put(tag, null);
                historyList.remove(position);
                searchHistoryAdapter.notifyDataSetChanged();
                if (historyList.isEmpty()) {
                    historyContainer.setVisibility(View.GONE);
                }
                break;
            case 4:
                // Tags 4 to 8 uncheck the row whose title equals the chip text, then re-run the
                // apply method, which rebuilds the ids and all chips.
                houseTypeAdapter.deselectPosition(houseTypeNames.indexOf(text));
                applyHouseTypeFilter();
                break;
            case 5:
                // The first argument matches the slot the list takes in the PopupMoreAdapter
                // constructor: 1 sale status, 2 type, 3 acreage, 4 feature.
                typeAdapter.uncheckItem(2, typeNames.indexOf(text));
                applyTypeFilter();
                break;
            case 6:
                featureAdapter.uncheckItem(4, featureNames.indexOf(text));
                applyFeatureFilter();
                break;
            case 7:
                acreageAdapter.uncheckItem(3, acreageNames.indexOf(text));
                applyAcreageFilter();
                break;
            case 8:
                saleStatusAdapter.uncheckItem(1, saleStatusNames.indexOf(text));
                applySaleStatusFilter();
                break;
            default:
                break;
        }
        // Every removal, whatever the tag, reloads from page 1.
        refreshData();
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Retry reloads both the house list and all filter option data for the current area.
        pageIndex = 1;
        loadHouseList();
        requestHouseData();
    }

    public final void refreshData() {
        Logger.d("---------refreshData---------");
        // autoRefresh shows the header and fires onRefresh, which resets the page and searches;
        // every filter change reloads this way.
        refreshLayout.autoRefresh();
    }

    public final void loadHouseList() {
        // Sends the full filter state; the cleared value of a filter is "" or an empty array, and
        // the location ids may still be null before any choice.
        presenter.searchHouses(keyword, houseTypeFilter, sortOrder, areaId, houseTypeIds,
            businessId, subwayId, loopId, averagePriceId, totalPriceId,
            typeIds, featureIds, saleStatusIds, acreageIds, sortIndex, pageIndex);
    }

    @Override
    public ViewBinding getViewBinding() {
        // Kept in a field because initView and getLoadingView read their views from it.
        binding = ActivityNewHouseBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Also resets the sort text and arrow, since any dismiss ends the sort highlight as well.
     */
    public final void resetTabStyle(TextView textView) {
        if (textView != null) {
            textView.setTextColor(ResUtils.getColor(R.color.grey_999999));
            textView.setCompoundDrawables(null, null, normalArrowDrawable, null);
        }
        sortButton.setTextColor(ResUtils.getColor(R.color.grey_999999));
        sortButton.setCompoundDrawables(null, null, null, null);
        sortArrow.setImageResource(R.drawable.arrow_orange_unselect);
    }

    /**
     * A null result keeps the previous list; section visibility is updated only once the More
     * popup has built its container.
     */
    public final void showSaleStatus(SaleStatusAllBean saleStatusAllBean) {
        if (saleStatusAllBean != null) {
            this.saleStatusList.clear();
            this.saleStatusList.addAll(saleStatusAllBean.getSale_status_list());
            saleStatusNames.clear();
            for (SaleStatusAllBean.SaleStatusListBean saleStatus : this.saleStatusList) {
                saleStatusNames.add(saleStatus.getTitle());
            }
        }
        if (saleStatusContainer != null) {
            if (this.saleStatusList.isEmpty()) {
                saleStatusContainer.setVisibility(View.GONE);
            } else {
                saleStatusContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dispatches taps on the header, tabs and submit button, as wired in initView.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.relativeFirst) {
            // 选择城市
            Intent intent = new Intent(this, SelectCityActivity.class);
            // Passes 4 as select_city_tag to the city picker.
            intent.putExtra("select_city_tag", 4);
            startActivity(intent);
        } else if (id == R.id.relativeSecond) {
            // 搜索
            Intent intent = new Intent(this, SearchActivity.class);
            // The search screen receives the current area, the city text and the keyword.
            intent.putExtra("enter_type", 1);
            intent.putExtra("area_id", areaId);
            intent.putExtra("city", cityText.getText());
            intent.putExtra("keyword", keyword);
            this.startActivity(intent);
        } else if (id == R.id.relativeThird) {
            // 行政区
            if (businessPopupView == null) {
                createBusinessPopup();
            }
            showPopupForTab(1, businessButton);
        } else if (id == R.id.relativeFifth) {
            // 价格
            if (pricePopupView == null) {
                createPricePopup();
            }
            showPopupForTab(2, priceButton);
        } else if (id == R.id.constraintSecond) {
            // 户型
            if (housePopupView == null) {
                createHouseTypePopup();
            }
            showPopupForTab(3, houseTypeButton);
        } else if (id == R.id.relativeFourth) {
            // 更多
            if (morePopupView == null) {
                createMorePopup();
            }
            showPopupForTab(4, moreButton);
        } else if (id == R.id.constraintThird) {
            // 排序
            if (sortPopupView == null) {
                createSortPopup();
            }
            showPopupForTab(5, sortButton);
        } else if (id == R.id.button_00d5) {
            // 提交
            Intent intent = new Intent(this, HouseReportActivity.class);
            intent.putExtra("client_id", clientId);
            intent.putExtra("intention_data", intentionData);
            // The checked houses and the intention data go to the report screen together with the
            // client id.
            intent.putExtra("houses", (Serializable) houseListAdapter.getCheckedHouses());
            startActivity(intent);
        }
    }

    @Override
    public void initView() {
        // 开启订阅
        EventBus.getDefault().register(this);

        cityText = binding.textFirst;
        keywordText = binding.textSecond;
        searchBar = binding.constraintFirst;
        businessButton = binding.textThird;
        priceButton = binding.textFourth;
        houseTypeButton = binding.textFifth;
        moreButton = binding.textSixth;
        sortButton = binding.textSeventh;
        sortArrow = binding.imageFirst;
        LayoutNewHouseContentBinding contentLayout = binding.contentLayout;
        scrollView = contentLayout.scrollView;
        // The history strip and the empty-result layout both come from the content binding.
        historyContainer = contentLayout.emptyLayout;
        historyRecycler = contentLayout.gridRecyclerView;
        refreshLayout = contentLayout.refreshLayout;
        houseRecycler = contentLayout.recyclerView;
        emptyLayout = contentLayout.contentLayout;
        emptyText = contentLayout.titleText;
        submitButton = binding.button;
        binding.relativeFirst.setOnClickListener(this::onClick);
        binding.relativeSecond.setOnClickListener(this::onClick);
        binding.relativeThird.setOnClickListener(this::onClick);
        binding.relativeFifth.setOnClickListener(this::onClick);
        binding.constraintSecond.setOnClickListener(this::onClick);
        binding.relativeFourth.setOnClickListener(this::onClick);
        binding.constraintThird.setOnClickListener(this::onClick);
        submitButton.setOnClickListener(this::onClick);
        historyRecycler.setHasFixedSize(true);
        // Nested scrolling is off because both lists sit inside the NestedScrollView, which
        // scrolls them with the page.
        historyRecycler.setNestedScrollingEnabled(false);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        houseRecycler.setHasFixedSize(true);
        houseRecycler.setNestedScrollingEnabled(false);
        houseRecycler.setLayoutManager(new LinearLayoutManager(this));
        Float spacing = 20.0F;
        houseRecycler.addItemDecoration(new MyItemDecoration2(spacing, spacing));
        setupRefreshLayout();
    }

    @Override
    public void initData() {
        // 初始化数据
        clientId = getIntent().getStringExtra("client_id");
        intentionData = getIntent().getParcelableExtra("intention_data");
        // Without intention data or without an area, the located city is used; with an area, the
        // area list comes from the cached city_list entry or, if that is missing, from the
        // presenter, whose answer reaches selectDefaultArea through showAreaFilter.
        if (intentionData != null) {
            String area = intentionData.getArea();
            intentHouseTypes = intentionData.getHouse_type();
            if (!TextUtils.isEmpty(area)) {
                areaParts = area.split(" ");
                Logger.d(Arrays.toString(areaParts));
                CityBean city = (CityBean) DataCache.get(App.getAppContext()).getAsObject("city_list");
                if (city == null || city.getAreas() == null) {
                    presenter.loadCity();
                } else {
                    selectDefaultArea(city.getAreas());
                }
            } else {
                loadDefaultCity();
            }
        } else {
            loadDefaultCity();
        }
        // 初始化控件
        normalArrowDrawable = ResUtils.getDrawable(R.drawable.arrow_grey_normal);
        // Bounds are set from the minimum size so setCompoundDrawables can draw the arrows.
        normalArrowDrawable.setBounds(0, 0, normalArrowDrawable.getMinimumWidth(), normalArrowDrawable.getMinimumHeight());
        highlightedArrowDrawable = ResUtils.getDrawable(R.drawable.arrow_grey_selected);
        highlightedArrowDrawable.setBounds(0, 0, highlightedArrowDrawable.getMinimumWidth(), highlightedArrowDrawable.getMinimumHeight());
        searchHistoryAdapter = new SearchHistoryAdapter(historyList);
        historyRecycler.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(this::onSearchHistorySelected);
        houseListAdapter = new HouseListAdapter(houses);
        houseRecycler.setAdapter(houseListAdapter);
        // Row taps open the detail screen through onHouseItemClicked.
        houseListAdapter.setItemClickListener(this::onHouseItemClicked);
        // Checking or unchecking a house updates the submit button.
        houseListAdapter.setSelectionListener(this::refreshSubmitText);
        // Checks the gate once more after the adapters exist.
        tryLoadData();

        // Launcher for the detail screen opened by onHouseItemClicked; its result goes to
        // onHouseDetailResult.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onHouseDetailResult);
    }

    public final void setupRefreshLayout() {
        // Load-more fires automatically near the end of the list; pull-to-refresh and load-more
        // both go through loadHouseList.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new MaterialHeader(App.getAppContext()).setColorSchemeResources(R.color.colorPrimary, R.color.gold_FFCC66, R.color.orange_FF9933));
        refreshLayout.setRefreshFooter(new BallPulseFooter(App.getAppContext()).setAnimatingColor(ResUtils.getColor(R.color.colorPrimary)));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public final void createBusinessPopup() {
        // Left list holds the group labels, right list the options of the chosen group.
        businessPopupView = View.inflate(this, R.layout.popup_recycler_view2, null);

        RecyclerView labelRecycler = businessPopupView.findViewById(R.id.recyclerFirst);
        labelRecycler.setLayoutManager(new LinearLayoutManager(this));
        labelRecycler.addItemDecoration(new MyItemDecoration2(R.color.popup_layer_divider));
        businessRecycler = businessPopupView.findViewById(R.id.recyclerSecond);
        businessRecycler.setLayoutManager(new LinearLayoutManager(this));
        businessRecycler.addItemDecoration(new MyItemDecoration2(R.color.popup_option_divider));
        ConstraintLayout dismissZone = businessPopupView.findViewById(R.id.constraintDown);
        dismissZone.setOnClickListener((View v) -> onBusinessDismissClick(v));

        // Adapters wrap the field lists, so later notifies from showBusinessFilter show fresh
        // data.
        labelRecycler.setAdapter(labelAdapter = new PopupLabelAdapter(labelList));
        labelAdapter.setOnItemClickListener(this::onLabelTabSelected);
        businessAdapter = new PopupOptionAdapter(businessList, businessIndex);
        // Which constructor slot receives a list decides the kind of option the adapter serves.
        subwayAdapter = new PopupOptionAdapter(null, subwayList, null);
        loopAdapter = new PopupOptionAdapter(null, null, loopList);
        businessRecycler.setAdapter(businessAdapter);
        businessAdapter.setOnItemClickListener(this::onBusinessItemSelected);
        subwayAdapter.setOnItemClickListener(this::onSubwayItemSelected);
        loopAdapter.setOnItemClickListener(this::onLoopItemSelected);
        // Touches delivered to the popup root close it through dismissOnTouch.
        businessPopupView.setOnTouchListener((View v, MotionEvent event) -> onBusinessTouch(v, event));
    }

    @Override
    public void showPriceFilter(PriceBean priceBean) {
        showPrices(priceBean);
    }

    public final void createPricePopup() {
        String[] labels = ResUtils.getStringArray(R.array.price_labels);
        // Local labels, separate from the business labelList field.
        List<String> labelList = Arrays.asList(labels);

        pricePopupView = View.inflate(this, R.layout.popup_recycler_view2, null);
        RecyclerView labelRecycler = pricePopupView.findViewById(R.id.recyclerFirst);
        labelRecycler.setLayoutManager(new LinearLayoutManager(this));
        labelRecycler.addItemDecoration(new MyItemDecoration2(R.color.popup_layer_divider));
        priceRecycler = pricePopupView.findViewById(R.id.recyclerSecond);
        priceRecycler.setLayoutManager(new LinearLayoutManager(this));
        priceRecycler.addItemDecoration(new MyItemDecoration2(R.color.popup_option_divider));
        ConstraintLayout dismissZone = pricePopupView.findViewById(R.id.constraintDown);
        dismissZone.setOnClickListener((View v) -> onPriceDismissClick(v));

        labelRecycler.setAdapter(priceLabelAdapter = new PopupLabelAdapter(labelList));
        // Total prices are attached first, matching tab 0 in onPriceTabSelected.
        totalPriceAdapter = new PopupOptionAdapter(null, totalPriceList);
        averagePriceAdapter = new PopupOptionAdapter(averagePriceList, null);
        priceRecycler.setAdapter(totalPriceAdapter);
        priceLabelAdapter.setOnItemClickListener(this::onPriceTabSelected);
        totalPriceAdapter.setOnItemClickListener(this::onTotalPriceItemSelected);
        averagePriceAdapter.setOnItemClickListener(this::onAveragePriceItemSelected);
        pricePopupView.setOnTouchListener((View v, MotionEvent event) -> onPriceTouch(v, event));
    }

    public final void showPrices(PriceBean priceBean) {
        // A null payload, or a null sublist, leaves the earlier data in place.
        if (priceBean == null) {
            return;
        }
        if (priceBean.getTotal_price_list() != null) {
            totalPriceList.clear();
            totalPriceList.addAll(priceBean.getTotal_price_list());
        }
        if (priceBean.getAverage_price_list() != null) {
            averagePriceList.clear();
            averagePriceList.addAll(priceBean.getAverage_price_list());
        }
        // Re-attaching resets the right-hand list to total prices.
        if (priceRecycler != null && totalPriceAdapter != null) {
            totalPriceAdapter.notifyDataSetChanged();
            priceRecycler.setAdapter(totalPriceAdapter);
        }
        if (averagePriceAdapter != null) {
            averagePriceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAreaFilter(List<CityBean.AreasBean> areaList) {
        selectDefaultArea(areaList);
    }

    public final void selectDefaultArea(List<CityBean.AreasBean> areaList) {
        // Picks the first area whose title occurs in the second intention area part; e.g. parts
        // [P, Q] pick the first area with its title inside Q. It is reached only when the
        // intention area was non-empty, so areaParts is set.
        for (CityBean.AreasBean area : areaList) {
            if (areaParts.length > 1 && areaParts[1] != null && areaParts[1].contains(area.getTitle())) {
                cityText.setText(area.getTitle());
                areaId = area.getArea_id();
                break;
            }
        }
        // If no title matched and areaId was never set, the located city is used instead.
        if (areaId != null) {
            cityLoaded = true;
            requestHouseData();
            tryLoadData();
        } else {
            loadDefaultCity();
        }
    }

    @Override
    public void showHouseTypeFilter(HouseTypeSearchBean typeSearchBean) {
        showHouseTypes(typeSearchBean);
    }

    public final void showHouseTypes(HouseTypeSearchBean typeSearchBean) {
        // A null result keeps the previous house-type list.
        if (typeSearchBean != null) {
            houseTypeList.clear();
            houseTypeList.addAll(typeSearchBean.getHouseTypes());
            refreshHouseTypeList();
        }
    }

    public final void refreshHouseTypeList() {
        // Names are appended for every row; on the first load, rows whose code equals an intention
        // house type are recorded as preselected.
        for (int i = 0; i < houseTypeList.size(); i++) {
            houseTypeNames.add(houseTypeList.get(i).getTitle());
            if (!houseTypeLoaded) {
                if (intentHouseTypes != null) {
                    for (IntentDateBean.CodeBean codeBean : intentHouseTypes) {
                        if (codeBean.getCode().equals(houseTypeList.get(i).getCode())) {
                            selectedTypePositions.add(i);
                            selectedHouseTypes.add(houseTypeList.get(i));
                        }
                    }
                }
            }
        }
        // First load only: applies the preset as a filter, marks house types ready and checks the
        // gate.
        if (!houseTypeLoaded) {
            if (!selectedTypePositions.isEmpty()) {
                applyHouseTypeList(selectedHouseTypes);
            }
            houseTypeLoaded = true;
            tryLoadData();
        }
        // Building the popup here, when it does not exist yet, hands the preset positions to its
        // adapter.
        if (housePopupView == null) {
            createHouseTypePopup();
        }
    }

    public final void createHouseTypePopup() {
        housePopupView = View.inflate(this, R.layout.popup_house_layout, null);
        RecyclerView recyclerView = housePopupView.findViewById(R.id.recyclerView);
        ConstraintLayout dismissZone = housePopupView.findViewById(R.id.constraintTop);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration2(R.color.popup_list_divider));
        recyclerView.setAdapter(houseTypeAdapter = new PopupHouseTypeAdapter(houseTypeList, selectedTypePositions));
        houseTypeAdapter.setOnItemClickListener(this::onHouseTypeItemSelected);
        // Tapping this area applies the current selection and reloads.
        dismissZone.setOnClickListener(this::onHouseTypeConfirmClick);
        housePopupView.setOnTouchListener((View v, MotionEvent event) -> onHouseTypeTouch(v, event));
    }

    @Override
    public void showHouseTypeList(TypeBean typeBean) {
        showTypes(typeBean);
    }

    public final void showTypes(TypeBean typeBean) {
        // A null result keeps the previous type list and names.
        if (typeBean != null) {
            typeList.clear();
            typeList.addAll(typeBean.getType_list());
            typeNames.clear();
            for (TypeBean.TypeListBean type : typeList) {
                typeNames.add(type.getTitle());
            }
        }
        // Section visibility follows the data only once the More popup exists; before that,
        // createMorePopup sets it.
        if (houseTypeContainer != null) {
            if (typeList.isEmpty()) {
                houseTypeContainer.setVisibility(View.GONE);
            } else {
                houseTypeContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showAcreageFilter(AcreageBean acreageBean) {
        showAcreages(acreageBean);
    }

    public final void showAcreages(AcreageBean acreageBean) {
        // A null result keeps the previous acreage list and names.
        if (acreageBean != null) {
            acreageList.clear();
            acreageList.addAll(acreageBean.getAcreages());
            acreageNames.clear();
            for (AcreageBean.AcreagesBean acreage : acreageList) {
                acreageNames.add(acreage.getTitle());
            }
        }
        if (acreageContainer != null) {
            if (acreageList.isEmpty()) {
                acreageContainer.setVisibility(View.GONE);
            } else {
                acreageContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showFeatureFilter(FeatureBean featureBean) {
        showFeatures(featureBean);
    }

    public final void showFeatures(FeatureBean featureBean) {
        if (featureBean != null) {
            featureList.clear();
            featureList.addAll(featureBean.getFeature_list());
            featureNames.clear();
            for (FeatureBean.FeatureListBean feature : featureList) {
                featureNames.add(feature.getTitle());
            }
            // Both the acreage and feature adapters are notified when feature data arrives.
            if (acreageAdapter != null) {
                acreageAdapter.notifyDataSetChanged();
            }
            if (featureAdapter != null) {
                featureAdapter.notifyDataSetChanged();
            }
        }
        if (featureContainer != null) {
            if (featureList.isEmpty()) {
                featureContainer.setVisibility(View.GONE);
            } else {
                featureContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showSaleStatusFilter(SaleStatusAllBean saleStatusAllBean) {
        showSaleStatus(saleStatusAllBean);
    }

    /**
     * Four sections, each shown only when its list has rows; an adapter is built only for a
     * non-empty list, so the apply methods return early for sections that were empty.
     */
    public final void createMorePopup() {
        morePopupView = View.inflate(this, R.layout.popup_house_more, null);
        houseTypeContainer = morePopupView.findViewById(R.id.constraintThird);
        featureContainer = morePopupView.findViewById(R.id.constraintTwo);
        acreageContainer = morePopupView.findViewById(R.id.constraintFirst);
        saleStatusContainer = morePopupView.findViewById(R.id.constraintFourth);
        RecyclerView recyclerThird = morePopupView.findViewById(R.id.recyclerThird);
        RecyclerView recyclerTwo = morePopupView.findViewById(R.id.recyclerTwo);
        RecyclerView recyclerFeature = morePopupView.findViewById(R.id.recyclerFeature);
        RecyclerView recyclerFourth = morePopupView.findViewById(R.id.recyclerFourth);
        TextView moreReset = morePopupView.findViewById(R.id.tvReset);
        TextView moreConfirm = morePopupView.findViewById(R.id.tvConfirm);

        moreReset.setOnClickListener((View v) -> clearAllFilters(v));
        moreConfirm.setOnClickListener((View v) -> confirmFilters(v));

        if (!typeList.isEmpty()) {
            // Type and sale status adapters are created whenever the popup is built.
            setupGridPopup(recyclerTwo, typeAdapter = new PopupMoreAdapter(null, typeList, null, null));
            houseTypeContainer.setVisibility(View.VISIBLE);
        } else {
            houseTypeContainer.setVisibility(View.GONE);
        }
        if (!featureList.isEmpty()) {
            // Feature and acreage adapters are reused if already present and only notified.
            if (featureAdapter == null) {
                setupGridPopup(recyclerFeature, featureAdapter = new PopupMoreAdapter(null, null, null, featureList));
            } else {
                featureAdapter.notifyDataSetChanged();
            }
            featureContainer.setVisibility(View.VISIBLE);
        } else {
            featureContainer.setVisibility(View.GONE);
        }
        if (!acreageList.isEmpty()) {
            if (acreageAdapter == null) {
                setupGridPopup(recyclerThird, acreageAdapter = new PopupMoreAdapter(null, null, acreageList, null));
            } else {
                acreageAdapter.notifyDataSetChanged();
            }
            acreageContainer.setVisibility(View.VISIBLE);
        } else {
            acreageContainer.setVisibility(View.GONE);
        }
        if (!saleStatusList.isEmpty()) {
            setupGridPopup(recyclerFourth, saleStatusAdapter = new PopupMoreAdapter(saleStatusList, null, null, null));
            saleStatusContainer.setVisibility(View.VISIBLE);
        } else {
            saleStatusContainer.setVisibility(View.GONE);
        }

        morePopupView.setOnTouchListener((View v, MotionEvent event) -> onMoreTouch(v, event));
    }

    public final void setupGridPopup(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new MyGridItemDecoration2(4, 16));
        recyclerView.setAdapter(adapter);
    }

    public final void applySaleStatusFilter() {
        if (saleStatusAdapter == null) {
            return;
        }
        // Same flow as the acreage filter, under tag 8.
        List<SaleStatusAllBean.SaleStatusListBean> saleStatusListBeans = saleStatusAdapter.getSelectedSaleStatuses();
        Logger.d("售卖状态选项：" + saleStatusListBeans.toString());
        filterKind = 8;
        if (saleStatusListBeans.isEmpty()) {
            saleStatusIds = new String[0];
            saleStatusAdapter.resetChecks();
            saveFilterHistory(filterKind, "", null);
        } else {
            saleStatusIds = new String[saleStatusListBeans.size()];
            tmpNames.clear();
            for (int i = 0; i < saleStatusListBeans.size(); i++) {
                SaleStatusAllBean.SaleStatusListBean saleStatus = saleStatusListBeans.get(i);
                saleStatusIds[i] = saleStatus.getSale_status_id();
                tmpNames.add(saleStatus.getTitle());
            }
            saveFilterHistory(filterKind, "", tmpNames);
        }
    }

    public final void applyTypeFilter() {
        if (typeAdapter == null) {
            return;
        }
        // Same flow as the acreage filter, under tag 5.
        List<TypeBean.TypeListBean> typeListBeans = typeAdapter.getSelectedTypes();
        Logger.d("类型选项：" + typeListBeans.toString());
        filterKind = 5;
        if (typeListBeans.isEmpty()) {
            typeIds = new String[0];
            typeAdapter.resetChecks();
            saveFilterHistory(filterKind, "", null);
        } else {
            typeIds = new String[typeListBeans.size()];
            tmpNames.clear();
            for (int i = 0; i < typeListBeans.size(); i++) {
                TypeBean.TypeListBean type = typeListBeans.get(i);
                typeIds[i] = type.getType_id();
                tmpNames.add(type.getTitle());
            }
            saveFilterHistory(filterKind, "", tmpNames);
        }
    }

    public final void computePopupHeight() {
        int[] loc = new int[2];
        searchBar.getLocationOnScreen(loc);
        ViewGroup.LayoutParams params = searchBar.getLayoutParams();
        // Space from the bottom of the search bar to the screen bottom: screen height minus bar
        // top minus bar height; e.g. 2000 - 100 - 150 = 1750.
        popupHeight = DensityUtil2.getScreenHeight() - loc[1] - params.height;
        // On API 28 and above the cutout safe insets are added; with a top inset of 80 and a
        // bottom inset of 0, 1750 becomes 1830.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout dc = getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            if (dc != null) {
                int mSafeInsetTop = dc.getSafeInsetTop();
                int mSafeInsetBottom = dc.getSafeInsetBottom();
                Logger.d("mSafeInsetTop = " + mSafeInsetTop + "\n" + "mSafeInsetBottom = " + mSafeInsetBottom);
                popupHeight = popupHeight + mSafeInsetTop + mSafeInsetBottom;
            }
        }
    }

    public final Boolean dismissOnTouch(MotionEvent event, View popupView) {
        // ACTION_UP also performs a click on the popup root; every event delivered here closes the
        // window, and returning false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            popupView.performClick();
        }
        popupWindow.dismiss();
        return false;
    }

    public final void createSortPopup() {
        // Sort labels come from a string array resource, in the row order onSortItemSelected maps.
        String[] sorts = ResUtils.getStringArray(R.array.sorts_house);
        List<String> sortList = Arrays.asList(sorts);
        sortPopupView = View.inflate(this, R.layout.popup_house_sort, null);

        RecyclerView sortRecycler = sortPopupView.findViewById(R.id.recyclerSort);
        sortRecycler.setLayoutManager(new LinearLayoutManager(this));
        sortRecycler.addItemDecoration(new MyItemDecoration2(R.color.popup_list_divider));

        ConstraintLayout popupDivider = sortPopupView.findViewById(R.id.constraintSortTop);
        // Tapping this area closes the popup without changing the sort.
        popupDivider.setOnClickListener((View v) -> onSortDismissClick(v));

        sortRecycler.setAdapter(sortAdapter = new PopupSortAdapter(sortList));
        sortAdapter.setOnItemClickListener(this::onSortItemSelected);
        sortPopupView.setOnTouchListener((View v, MotionEvent event) -> onSortTouch(v, event));
    }

    /**
     * Clears every selection, id, keyword and chip without reloading; the area and page are left
     * as they are, and callers refresh afterwards.
     */
    public final void resetFilters() {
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
        // The right-hand lists go back to the business group and total prices.
        if (businessRecycler != null) {
            businessRecycler.setAdapter(businessAdapter);
        }
        businessButton.setText(R.string.tab_choice);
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
        keyword = "";
        // The keyword label shows its default text again.
        keywordText.setText(R.string.tab_first2);
        houseTypeFilter = "";
        sortOrder = 2;
        businessId = "";
        subwayId = "";
        loopId = "";
        averagePriceId = "";
        totalPriceId = "";
        houseTypeIds = new String[0];
        saleStatusIds = new String[0];
        typeIds = new String[0];
        acreageIds = new String[0];
        featureIds = new String[0];
        sortIndex = 0;
        filterKind = -1;
        historyMap.clear();
        historyList.clear();
        searchHistoryAdapter.notifyDataSetChanged();
        historyContainer.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        switch (msg.getWhat()) {
            // Case 105 switches area and reloads option data but keeps the filters and does not
            // refresh the list.
            case 105:
                CityBean.AreasBean areas = (CityBean.AreasBean) msg.getValue();
                areaId = areas.getArea_id();
                cityText.setText(areas.getTitle());
                requestHouseData();
                break;

            case 115:
                // Case 115 clears all filters before switching area, then reloads options and the
                // list.
                resetFilters();
                areas = (CityBean.AreasBean) msg.getValue();
                areaId = areas.getArea_id();
                cityText.setText(areas.getTitle());
                requestHouseData();
                refreshData();
                break;

            case 106:
                // Case 106 clears all filters and searches with the message text as the keyword;
                // an empty keyword restores the hint.
                resetFilters();
                keyword = msg.getMessage();
                if (!TextUtils.isEmpty(keyword)) {
                    keywordText.setText(keyword);
                } else {
                    keywordText.setText("");
                    keywordText.setHint(R.string.tab_first2);
                }
                refreshData();
                break;
        }
    }

    @Override
    public View getLoadingView() {
        // The refresh layout's content is the view the base class uses for its loading state.
        return binding.contentLayout.refreshLayout.getLayout();
    }
}
