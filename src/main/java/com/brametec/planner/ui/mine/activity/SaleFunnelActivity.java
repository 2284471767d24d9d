/*
 * Shows either a sales funnel (mode 0) or call statistics (mode 1) as a pie chart with counts, for
 * a chosen date range and department. initData asks for departments, builds the fixed chart items
 * and makes a first load. After that, each tab change, preset time button, confirmed calendar
 * range or department pick ends in loadSaleData, which labels the range and asks the presenter for
 * that mode's data. The presenter answers through showSales, showSalesDepartments, showError or
 * showEmpty. These paths share state through fields: mode and loadedMode, the yyyyMMdd range in
 * homeTimeStart and homeTimeEnd, departmentId, and isRefresh, which decides how the loading state
 * is closed.
 */
package com.brametec.planner.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivitySaleFunnelBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.SalesDepartmentAdapter;
import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.SalesBean;
import com.brametec.planner.ui.mine.presenter.SaleFunnelPresenter;
import com.openxu.cview.chart.bean.ChartLable;
import com.openxu.cview.chart.bean.PieChartBean;
import com.openxu.cview.chart.piechart.PieChartLayout;

import app.ui.mine.contract.SalesView;
import app.util.DateUtils;
import app.util.DensityUtil2;
import app.util.MiscUtils;
import app.util.ResUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own SalesView for the presenter and as the range listener for the calendar in the
 * date popup.
 */
public class SaleFunnelActivity extends BaseActivity<SalesView, SaleFunnelPresenter> implements SalesView, CalendarView.OnCalendarRangeSelectListener {

    public ActivitySaleFunnelBinding binding;
    /*
     * 当前模式：0 为销售漏斗，1 为通话统计
     */
    public int mode;
    /**
     * The mode whose layout showSales last applied. Both fields start at 0, so the funnel layout
     * counts as already applied. The tab handlers compare against this as well as mode, so tapping a tab
     * again before its data arrives loads again.
     */
    public int loadedMode;
    public Button btnAction;
    public RecyclerView recyclerView;
    public ConstraintLayout layoutFirstStats, layoutSecondStats;
    public TextView tvSummary, tvFirstCount, tvSecondCount, tvFirstLabel, tvSecondLabel;
    public PieChartLayout pieChart;
    public View viewSeparator;
    public SalesDepartmentAdapter departmentAdapter;
    public PopupWindow datePopup;
    public CalendarView calendarView;

    public final ArrayList<DepartmentBean.DepartmentListBean> departments = new ArrayList<>();
    public final StringBuilder textBuilder = new StringBuilder();
    /**
     * Five RGB triples; index i is the colour of funnel item i, and call mode uses only the first
     * two, for unconnected and connected.
     */
    public final int[][] ORIGIN_COLOR = {{85, 137, 251}, {255, 73, 94}, {255, 150, 0}, {255, 195, 48}, {0, 214, 131}};
    /**
     * Colours actually handed to the chart, rebuilt by applyUsedColors for each result; its rows
     * are references to ORIGIN_COLOR rows, and slots past the last non-zero item keep whatever an
     * earlier result left there (all zeros at first).
     */
    public final int[][] arrColorUsed = new int[ORIGIN_COLOR.length][3];
    /**
     * setupPieChart fills this once in a fixed order (reported, visited, subscribed, signed,
     * settled), and showSales writes counts by index 0 to 4, so that order must stay.
     */
    public final List<PieChartBean> pieChartBeans_funnel = new ArrayList<>();
    public final List<PieChartBean> pieChartBeans_call = new ArrayList<>();
    /**
     * Centre labels for call mode: index 0 is the fixed total caption, and index 1 starts empty
     * and gets the call count in showSales.
     */
    public final List<ChartLable> arrLable = new ArrayList<>();

    public String token;
    public String companyId;
    public String departmentId;
    /**
     * 0 for the rb1 single-day range, 1 for seven days back, 2 for thirty days back, 3 for a
     * custom range; passed on as a string in the SaleBusinessActivity extras.
     */
    public int timeType;
    /**
     * Whether the current load showed a progress dialog; showSales then dismisses that dialog
     * instead of switching to the success view.
     */
    public boolean isRefresh;
    /**
     * Range bounds as yyyyMMdd strings; loadSaleData reformats them only for display, and the
     * presenter gets them as they are.
     */
    public String homeTimeStart;
    public String homeTimeEnd;
    public boolean onlyResetCalender = false;

    @Override
    public SaleFunnelPresenter createPresenter() {
        return new SaleFunnelPresenter(this);
    }

    @Override
    public void initView() {
        recyclerView = binding.rvList;
        tvSummary = binding.tv11;
        pieChart = binding.pclChart;
        tvFirstCount = binding.tv1;
        tvFirstLabel = binding.tv2;
        tvSecondCount = binding.tv5;
        tvSecondLabel = binding.tv6;
        layoutFirstStats = binding.cslV1;
        viewSeparator = binding.view;
        layoutSecondStats = binding.cslV2;
        btnAction = binding.actionButton;
        binding.cslTitle.firstIcon.setOnClickListener(this::onClick);
        binding.tv13.setOnClickListener(this::onClick);
        binding.tv12.setOnClickListener(this::onClick);
        binding.getRoot().findViewById(2131297773).setOnClickListener(this::onClick);
        binding.actionButton.setOnClickListener(this::onClick);
        binding.cslTitle.subtitleView.setText(R.string.my_sale_funnel);
        binding.rgChartSwitch.setOnCheckedChangeListener((group, checkedId)
                -> onTimeRangeChanged(group, checkedId));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 时间区域切换
     * checkedId 用户选择的按钮id
     */
    private void onTimeRangeChanged(RadioGroup group, int checkedId) {
        // Every preset range ends at formatDaysAgo(1); only the custom branch below overwrites
        // this end.
        homeTimeEnd = DateUtils.formatDaysAgo(1, "yyyyMMdd");
        // Set after a custom range is picked. clearSelectRange then runs only once, on the next
        // range change, before the flag is cleared.
        if (onlyResetCalender) {
            calendarView.clearSelectRange();
            onlyResetCalender = false;
        }
        if (checkedId == R.id.rb1) {//今天
            timeType = 0;
            // A one-day range: start and end are the same day as the shared end above.
            homeTimeStart = homeTimeEnd = DateUtils.formatDaysAgo(1, "yyyyMMdd");
            loadSaleData(true);
        } else if (checkedId == R.id.rb2) {//近七天
            timeType = 1;
            homeTimeStart = DateUtils.formatDaysAgo(7, "yyyyMMdd");
            loadSaleData(true);
        } else if (checkedId == 2131297772) {//近30天
            timeType = 2;
            homeTimeStart = DateUtils.formatDaysAgo(30, "yyyyMMdd");
            loadSaleData(true);
        } else if (checkedId == 2131297773) {//自定义
            // The custom button only resets both bounds to the current day and does not load;
            // loading waits for the popup's confirm button.
            timeType = 3;
            //自定义默认的日期【开始日期yyyyMMdd】和【结束日期yyyyMMdd】
            homeTimeStart = homeTimeEnd = DateUtils.formatNow("yyyyMMdd");
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        token = App.getInstance().getToken();
        companyId = intent.getStringExtra("company_id");
        homeTimeStart = homeTimeEnd = DateUtils.formatDaysAgo(1, "yyyyMMdd");
        // Departments load through their own request, and the answer comes back through
        // showSalesDepartments apart from the sales data.
        presenter.loadDepartments(token, companyId);
        // Must run before loadSaleData, because showSales writes into the chart item lists by
        // index and those lists are empty until this runs.
        setupPieChart();
        loadSaleData(false);
    }

    public final void loadSaleData(boolean shouldRefresh) {
        // Stored so showSales knows whether to close a progress dialog or reveal the content view.
        isRefresh = shouldRefresh;
        if (shouldRefresh) {
            showProgress("");
        }
        // Both bounds need at least yyyyMMdd; each is split at positions 4 and 6 into yyyy-MM-dd,
        // and the two are joined by 至. Shorter strings skip the label, but the request is still
        // sent.
        if (homeTimeStart.length() >= 8 && homeTimeEnd.length() >= 8) {
            textBuilder.append(homeTimeStart.substring(0, 4))
                    .append("-").append(homeTimeStart.substring(4, 6))
                    .append("-").append(homeTimeStart.substring(6))
                    .append(" 至 ")
                    .append(homeTimeEnd.substring(0, 4))
                    .append("-").append(homeTimeEnd.substring(4, 6))
                    .append("-").append(homeTimeEnd.substring(6));
            binding.tv.setText(textBuilder.toString());
            // Emptied after use because showSales appends to the same shared builder.
            textBuilder.delete(0, textBuilder.length());
        }

        // A mode other than 0 or 1 sends no request.
        if (mode == 0) {//销售漏斗
            presenter.loadSalesData(token, homeTimeStart, homeTimeEnd, departmentId);
        } else if (1 == mode) {//通话统计
            presenter.loadCallData(token, homeTimeStart, homeTimeEnd, departmentId);
        }
    }

    @Override
    public void showSales(SalesBean evaluate) {
        // Scrolls back to the top so each new result is seen from its start.
        binding.nestScroll.smoothScrollTo(0, 0);
        // Visibility and labels are swapped only when the mode differs from the one last applied;
        // further results in the same mode skip this block.
        if (loadedMode != mode) {
            if (mode == 0) {
                tvSummary.setVisibility(View.VISIBLE);
                layoutFirstStats.setVisibility(View.VISIBLE);
                viewSeparator.setVisibility(View.VISIBLE);
                layoutSecondStats.setVisibility(View.VISIBLE);
                tvFirstLabel.setText(R.string.report_count);
                tvSecondLabel.setText(R.string.go_visit_count);
            } else if (1 == mode) {
                tvSummary.setVisibility(View.INVISIBLE);
                layoutFirstStats.setVisibility(View.GONE);
                viewSeparator.setVisibility(View.GONE);
                layoutSecondStats.setVisibility(View.GONE);
                tvFirstLabel.setText(R.string.un_connect_count);
                tvSecondLabel.setText(R.string.connect_count);
            }
            loadedMode = mode;
        }
        // Colours are rebuilt from this result before the chart gets them, so zero-count items
        // take no colour.
        applyUsedColors(evaluate);
        pieChart.setArrColorRgb(arrColorUsed);
        pieChart.setLoading(true);
        if (mode == 0) {//销售漏斗
            // The summary is built as HTML so both totals show in a darker colour; the builder is
            // cleared straight after for its next use.
            textBuilder.append("全部客户：<font color='#333333'>")
                    .append(evaluate.getCustomers_all_no()).append("</font>人&nbsp;&nbsp;&nbsp;&nbsp;访客总数：<font color='#333333'>")
                    .append(evaluate.getVisitors_all_no()).append("</font>人");
            tvSummary.setText(MiscUtils.fromHtml(textBuilder.toString()));
            textBuilder.delete(0, textBuilder.length());
            // Counts arrive as strings; the chart takes them parsed to floats, while the text
            // views below show the strings as received.
            pieChartBeans_funnel.get(0).setNum(parseCount(evaluate.getReports_no()));
            pieChartBeans_funnel.get(1).setNum(parseCount(evaluate.getVisits_no()));
            pieChartBeans_funnel.get(2).setNum(parseCount(evaluate.getSubscribes_no()));
            pieChartBeans_funnel.get(3).setNum(parseCount(evaluate.getSigns_no()));
            pieChartBeans_funnel.get(4).setNum(parseCount(evaluate.getSettles_no()));
            pieChart.setChartData(PieChartBean.class, "num", "name",
                    pieChartBeans_funnel, null);
            tvFirstCount.setText(evaluate.getReports_no());
            tvSecondCount.setText(evaluate.getVisits_no());
            binding.tv9.setText(evaluate.getSubscribes_no());
            binding.tv8.setText(evaluate.getSigns_no());
            binding.tv7.setText(evaluate.getSettles_no());
        } else if (1 == mode) {//通话统计
            // The second centre label shows the total call count, and the two slices are
            // unconnected and connected.
            arrLable.get(1).setText(evaluate.getCall_no());
            pieChartBeans_call.get(0).setNum(parseCount(evaluate.getUnconnected_no()));
            pieChartBeans_call.get(1).setNum(parseCount(evaluate.getConnected_no()));
            pieChart.setChartData(PieChartBean.class, "num", "name", pieChartBeans_call, arrLable);
            tvFirstCount.setText(evaluate.getUnconnected_no());
            tvSecondCount.setText(evaluate.getConnected_no());
        }
        pieChart.setLoading(false);
        // isRefresh comes from the loadSaleData call that led to this result.
        if (isRefresh) {
            dismissProgressDialog();
        } else {
            showSuccessView();
        }
    }

    @Override
    public void showSalesDepartments(List<DepartmentBean.DepartmentListBean> departmentListBeans) {
        // A null or empty answer changes nothing: the list keeps its earlier departments and stays
        // hidden until a first non-empty answer.
        if (departmentListBeans == null || departmentListBeans.isEmpty()) {
            return;
        }
        departments.clear();
        // A leading entry with an empty id stands for all departments; an empty departmentId is
        // also what resetDepartmentFilter sets.
        departments.add(new DepartmentBean.DepartmentListBean("", "全部"));
        departments.addAll(departmentListBeans);
        // A new adapter is built for each answer; picking an entry stores its id and reloads with
        // a progress dialog.
        departmentAdapter = new SalesDepartmentAdapter(departments);
        departmentAdapter.setListener(departmentId -> onDepartmentSelected(departmentId));
        recyclerView.setAdapter(departmentAdapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void onDepartmentSelected(String departmentId) {
        this.departmentId = departmentId;
        loadSaleData(true);
    }

    /**
     * 只为数量不为 0 的数据项依次分配饼图颜色
     */
    public final void applyUsedColors(SalesBean evaluate) {
        // Packs the colours of non-zero items to the front, in item order. Example in funnel mode:
        // counts 0, 3, 0, 2, 0 give arrColorUsed[0] = ORIGIN_COLOR[1] and arrColorUsed[1] =
        // ORIGIN_COLOR[3], and slots 2 to 4 are left untouched.
        int colorIndex = 0;
        if (mode == 0) {
            if (isNonZeroCount(evaluate.getReports_no())) {
                arrColorUsed[colorIndex++] = ORIGIN_COLOR[0];
            }
            if (isNonZeroCount(evaluate.getVisits_no())) {
                arrColorUsed[colorIndex++] = ORIGIN_COLOR[1];
            }
            if (isNonZeroCount(evaluate.getSubscribes_no())) {
                arrColorUsed[colorIndex++] = ORIGIN_COLOR[2];
            }
            if (isNonZeroCount(evaluate.getSigns_no())) {
                arrColorUsed[colorIndex++] = ORIGIN_COLOR[3];
            }
            if (isNonZeroCount(evaluate.getSettles_no())) {
                arrColorUsed[colorIndex++] = ORIGIN_COLOR[4];
            }
        } else if (1 == mode) {
            if (isNonZeroCount(evaluate.getUnconnected_no())) {
                arrColorUsed[colorIndex++] = ORIGIN_COLOR[0];
            }
            if (isNonZeroCount(evaluate.getConnected_no())) {
                arrColorUsed[colorIndex++] = ORIGIN_COLOR[1];
            }
        }
        Logger.d("arrColorUsed = " + Arrays.deepToString(arrColorUsed));
    }

    public final boolean isNonZeroCount(String count) {
        // Only the exact string "0" counts as zero; "0.0" or null count as non-zero.
        return !"0".equals(count);
    }

    public final float parseCount(String count) {
        // Float.parseFloat throws NumberFormatException for non-numeric text and
        // NullPointerException for null, and either one passes up out of showSales.
        return Float.parseFloat(count);
    }

    public final void setupPieChart() {
        // Draws a 44dp ring with zero-length label lines and percent tags.
        pieChart.setRingWidth(DensityUtil2.dp2px(44f));
        pieChart.setLineLenth(DensityUtil2.dp2px(0f));
        pieChart.setCenterLableSpace(DensityUtil2.dp2px(3f));
        pieChart.setTagModul(PieChartLayout.TAG_MODUL.MODEUL_NULL);
        pieChart.setTagType(PieChartLayout.TAG_TYPE.TYPE_PERCENT);
        pieChart.setDebug(false);
        pieChart.setArrColorRgb(ORIGIN_COLOR);
        // Called once, from initData; a second call would append the items again after the first
        // five.
        pieChartBeans_funnel.add(new PieChartBean(0f, "已报备"));
        pieChartBeans_funnel.add(new PieChartBean(0f, "已到访"));
        pieChartBeans_funnel.add(new PieChartBean(0f, "已认购"));
        pieChartBeans_funnel.add(new PieChartBean(0f, "已签约"));
        pieChartBeans_funnel.add(new PieChartBean(0f, "已结佣"));
        pieChartBeans_call.add(new PieChartBean(0f, "未接通"));
        pieChartBeans_call.add(new PieChartBean(0f, "已接通"));
        // Centre label texts: a fixed caption at 14sp, and at 18sp an empty value line that
        // showSales fills in.
        arrLable.add(new ChartLable(ResUtils.getString(R.string.call_total), DensityUtil2.sp2px(14f), ResUtils.getColor(R.color.color_6B7280)));
        arrLable.add(new ChartLable("", DensityUtil2.sp2px(18f), ResUtils.getColor(R.color.app_common_text_color_dark)));
    }

    public final void showDatePopup() {
        // The popup and its calendar are built on first use only, and later calls just show it
        // again, so calendarView is null until the first call.
        if (datePopup == null) {
            View content = View.inflate(App.getAppContext(), R.layout.popup_select_date, null);
            TextView tvDate = content.findViewById(R.id.tv_date);
            calendarView = content.findViewById(R.id.calendar_view);
            content.findViewById(R.id.tv_month_prev).setOnClickListener(v -> onPrevMonthClick(v));
            content.findViewById(R.id.tv_month_next).setOnClickListener(v -> onNextMonthClick(v));
            content.findViewById(R.id.tv_confirm).setOnClickListener(v -> onDateConfirmClick(v));

            java.util.Calendar calendar = java.util.Calendar.getInstance();
            int year = calendar.get(java.util.Calendar.YEAR);
            // java.util.Calendar counts months from 0, hence the plus one for the title and for
            // setRange.
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            int day = calendar.get(java.util.Calendar.DATE);
            tvDate.setText(year + "年" + month + "月");

            calendarView.setSelectRangeMode();
            // Dates can be picked from month 1, day 1 of the year two before the current one, up
            // to the current day.
            calendarView.setRange(year - 2, 1, 1, year, month, day);
            calendarView.setOnMonthChangeListener((year1, month1) -> tvDate.setText(year1 + "年" + month1 + "月"));
            // Range picks go to onCalendarRangeSelect, and picks outside the allowed range go to
            // onSelectOutOfRange.
            calendarView.setOnCalendarRangeSelectListener(this);

            // Created focusable so it takes touches and the back key; a background is set so that,
            // with outside touch on, a tap outside closes it.
            datePopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            datePopup.setContentView(content);
            datePopup.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            datePopup.setBackgroundDrawable(new ColorDrawable());
            datePopup.setOutsideTouchable(true);
            datePopup.setOnDismissListener(() -> onPopupDismissed());
        }
        // Dims the activity while the popup is open; onPopupDismissed brings back full opacity
        // however the popup closes.
        datePopup.showAtLocation(binding.cslTitle.subtitleView, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.6f);
    }

    private void onPrevMonthClick(View view) {
        calendarView.scrollToPre(true);
    }

    private void onNextMonthClick(View view) {
        calendarView.scrollToNext(true);
    }

    private void onDateConfirmClick(View view) {
        // Loads whatever range onCalendarRangeSelect last stored; confirming without any pick
        // keeps the custom default of the current day.
        datePopup.dismiss();
        loadSaleData(true);
    }

    private void onPopupDismissed() {
        setWindowAlpha(1f);
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    /**
     * 选择的日期范围
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        if (!isEnd) {//开始日期
            Logger.d("开始日期startDate = " + calendar.toString());
            // A start pick sets both bounds to that day, so confirming before an end is picked
            // loads a single day.
            homeTimeEnd = homeTimeStart = calendar.toString();
        } else {//结束日期
            Logger.d("结束日期endDate = " + calendar.toString());
            homeTimeEnd = calendar.toString();
        }
        // Marks the calendar as holding a selection, so the next time-button change clears it.
        onlyResetCalender = true;
    }

    /**
     * 不符合最大最小选择范围
     */
    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutTime) {
        // isOutTime true means the date is below the minimum; false means it is beyond the
        // maximum.
        showToast(calendar.toString() + (isOutTime ? "小于最小选择范围" : "超过最大选择范围"));
    }

    public void onClick(View v) {
        if (v.getId() == binding.cslTitle.firstIcon.getId()) {
            finish();
        } else if (v.getId() == binding.tv13.getId()) {
            if (mode != 0 || loadedMode != 0) {
                switchMode(0);
            }
        } else if (v.getId() == binding.tv12.getId()) {
            if (mode != 1 || loadedMode != 1) {
                switchMode(1);
            }
        } else if (v.getId() == 2131297773) {//自定义日期
            showDatePopup();
        } else if (v.getId() == binding.actionButton.getId()) {
            // sale_tag is mode plus one, so 1 for the funnel and 2 for calls; the time extra is
            // the array [start, end, timeType].
            startActivity(new Intent(this, SaleBusinessActivity.class)
                    .putExtra("sale_tag", mode + 1)
                    .putExtra("sale_check_time",
                            new String[]{homeTimeStart, homeTimeEnd, timeType + ""})
                    .putExtra("company_department_id", departmentId)
                    .putParcelableArrayListExtra("DEPARTMENT", departments));
        }
    }

    public final void switchMode(int tag) {
        mode = tag;
        if (tag == 0) {
            binding.tv13.setTextColor(ResUtils.getColor(R.color.app_common_text_color_dark));
            binding.divider.setVisibility(View.VISIBLE);
            binding.tv12.setTextColor(ResUtils.getColor(R.color.app_common_text_color_light));
            binding.divider1.setVisibility(View.GONE);
            btnAction.setText(R.string.sale_business);
        } else if (1 == tag) {
            binding.tv13.setTextColor(ResUtils.getColor(R.color.app_common_text_color_light));
            binding.divider.setVisibility(View.GONE);
            binding.tv12.setTextColor(ResUtils.getColor(R.color.app_common_text_color_dark));
            binding.divider1.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.sale_call);
        }
        resetDepartmentFilter();
    }

    public final void resetDepartmentFilter() {
        // The department is cleared only once departments have arrived; before that, departmentId
        // is left as it is.
        if (departmentAdapter != null) {
            departmentId = "";
            departmentAdapter.clearSelection();
        }
        //每次重新加载前先重置时间样式为 “今天”
        if (!binding.rb1.isChecked()) {
            binding.rb1.performClick();
        } else {
            loadSaleData(true);
        }
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Departments are asked for again only when none were ever stored.
        if (departments.isEmpty()) {
            presenter.loadDepartments(token, companyId);
        }
        // Loads without a progress dialog, so showSales ends by showing the success view.
        loadSaleData(false);
    }

    @Override
    public View getLoadingView() {
        return binding.cslChart;
    }

    @Override
    public ViewBinding getViewBinding() {
        // Assigns the field while returning, so binding is set from this call on.
        return binding = ActivitySaleFunnelBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }
}
