/*
 * Shows a user's personal statistics. Fixed totals come from the "statistics" intent extra, and
 * detail counters are fetched for a date range and written into the bound text views. The range is
 * kept in startDate and endDate as yyyyMMdd strings and starts at yesterday. The period radio
 * group loads preset ranges. The date button opens a popup, built on first use, whose range
 * calendar writes the two fields through onCalendarRangeSelect until confirm loads them. Both the
 * success and failure paths of a load end in bindStatistics, which fills the counters when data
 * arrives and then clears the loading UI.
 */
package com.brametec.planner.ui.home.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hyphenate.easeui.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityPersonalStatisticsBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.StatisticsBean;
import com.brametec.planner.ui.home.bean.StatisticsDetailBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.SharedPrefsUtils;
import app.util.ResUtils;
import app.util.DateUtils;
import app.util.DensityUtil2;
import com.orhanobut.logger.Logger;


/**
 * Implements CalendarView.OnCalendarRangeSelectListener so the date popup's calendar can report
 * selections (onCalendarRangeSelect) and out-of-range picks (onSelectOutOfRange) back here.
 */
public class PersonalStatisticsActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> implements CalendarView.OnCalendarRangeSelectListener {

    /**
     * Set in getViewBinding; every view reference below is read from it, so it must be inflated
     * before initView runs.
     */
    public ActivityPersonalStatisticsBinding binding;
    public ConstraintLayout headerLayout;
    public ImageView headerImage;
    public TextView titleView;
    /**
     * Label for the custom range text; it is hidden whenever a preset period is checked and shown
     * again after a popup confirm.
     */
    public TextView dateRangeView;
    /**
     * Read from the app instance in initData and passed with every statistics request.
     */
    public String companyId;
    /**
     * Range bounds in yyyyMMdd form; showDatePopup slices them at fixed offsets (0-4 year, 4-6
     * month, 6-8 day), so they must keep that eight-digit shape.
     */
    public String startDate;
    public String endDate;
    /**
     * Built on the first showDatePopup call and reused afterwards; calendarView is created with
     * it, so the popup's click handlers rely on both being set.
     */
    public PopupWindow datePopup;
    public CalendarView calendarView;

    /**
     * 名称：init
     * 描述：初始化操作
     */
    @Override
    public void init() {
        // The translucent status bar lets the header draw under it; initView compensates by
        // growing the header by the status-bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 名称：initView
     * 描述：初始化视图
     */
    @Override
    public void initView() {
        headerLayout = binding.toolbar.root;
        headerImage = binding.toolbar.firstIcon;
        titleView = binding.toolbar.subtitleView;
        dateRangeView = binding.statText1;
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        binding.radioButton.setOnClickListener(this::onDatePickerClick);
        binding.radioGroup.setOnCheckedChangeListener(this::onPeriodChecked);

        // Example: a 48px header on a device with a 24px status bar becomes 72px tall with 24px
        // top padding, so its content sits just below the status bar.
        ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
        int statusBarHeight = DensityUtil2.getStatusBarHeight();
        layoutParams.height += statusBarHeight;
        headerLayout.setLayoutParams(layoutParams);
        headerLayout.setPadding(0, statusBarHeight, 0, 0);
        headerLayout.setBackgroundColor(ResUtils.getColor(2131099903));
        headerImage.setImageResource(2131231155);
        titleView.setText("个人统计详情");
        titleView.setTextColor(ResUtils.getColor(2131100046));

        // Only a stored status of "2" reveals the scroll view; the default "0" and any other value
        // leave it as the layout declares.
        String companyStatus = SharedPrefsUtils.getString("company_status", "0");
        if (TextUtils.equals(companyStatus, "2")) {
            binding.scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 名称：initData
     * 描述：获取数据并应用
     */
    @Override
    public void initData() {
        // Without the totals extra there is nothing to show, so the screen closes after a toast.
        StatisticsBean.Statistics statistics = (StatisticsBean.Statistics) getIntent().getSerializableExtra("statistics");
        if (statistics == null) {
            showToast(ResUtils.getString(2131821027));
            finish();
            return;
        }

        companyId = App.getInstance().getCompanyId();
        binding.statText2.setText(statistics.getFollow_num());
        binding.statText3.setText(statistics.getVisit_num());
        binding.statText4.setText(statistics.getCall_num());
        binding.statText5.setText(statistics.getReport_num());
        binding.statText6.setText("全部客户 " + statistics.getClient_num() + "人");

        // The initial range is the single day before today, with both fields holding the same
        // value, and this first load runs without a progress dialog.
        String today = DateUtils.formatDaysAgo(1, "yyyyMMdd");
        startDate = endDate = today;
        loadStatistics(startDate, endDate);
    }

    /**
     * 名称：onBackClick
     * 描述：返回页面
     *
     * @param view 视图
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 名称：onDatePickerClick
     * 描述：时间选择
     *
     * @param view 视图
     */
    private void onDatePickerClick(View view) {
        showDatePopup();
    }

    /**
     * 名称：onPeriodChecked
     * 描述：切换统计时间段
     *
     * @param group     分组
     * @param checkedId 选中id
     */
    private void onPeriodChecked(RadioGroup group, int checkedId) {
        // endDate is reset to yesterday on every check, while startDate is rewritten only by the
        // custom branch; the preset branches pass their start straight to loadStatistics instead.
        String today = endDate = DateUtils.formatDaysAgo(1, "yyyyMMdd");
        int dateRangeVisibility = dateRangeView.getVisibility();
        if (dateRangeVisibility == View.VISIBLE) {
            dateRangeView.setVisibility(View.GONE);
        }
        // Presets: radioButton2 asks for yesterday alone, radioButton3 for seven days ago through
        // yesterday, and radioButton4 for thirty days ago through yesterday.
        if (checkedId == com.brametec.planner.R.id.radioButton2) {
            showProgress("");
            loadStatistics(DateUtils.formatDaysAgo(1, "yyyyMMdd"), today);
        } else if (checkedId == com.brametec.planner.R.id.radioButton3) {
            showProgress("");
            loadStatistics(DateUtils.formatDaysAgo(7, "yyyyMMdd"), today);
        } else if (checkedId == com.brametec.planner.R.id.radioButton4) {
            showProgress("");
            loadStatistics(DateUtils.formatDaysAgo(30, "yyyyMMdd"), today);
        } else if (checkedId == com.brametec.planner.R.id.radioButton) {
            startDate = endDate = DateUtils.formatNow("yyyyMMdd");
        }
    }

    /**
     * 名称：showDatePopup
     * 描述：弹出时间选择框
     */
    public final void showDatePopup() {
        // The popup and calendar are built only once, so the initial selection comes from
        // startDate and endDate as they were at that first call; later openings keep whatever the
        // calendar last held.
        if (datePopup == null) {
            View popupLayout = View.inflate(App.getContext(), 2131493403, null);
            TextView monthText = popupLayout.findViewById(com.brametec.planner.R.id.tv_year_month);
            calendarView = popupLayout.findViewById(com.brametec.planner.R.id.cv_select_date);
            popupLayout.findViewById(com.brametec.planner.R.id.statistics_date_start).setOnClickListener(v -> onStartDateClick(v));
            popupLayout.findViewById(com.brametec.planner.R.id.statistics_date_end).setOnClickListener(v -> onEndDateClick(v));
            popupLayout.findViewById(com.brametec.planner.R.id.statistics_date_confirm).setOnClickListener(v -> onConfirmClick(v));

            java.util.Calendar currentCal = java.util.Calendar.getInstance();
            int currentYear = currentCal.get(java.util.Calendar.YEAR);
            // Calendar.MONTH is zero-based, while the calendar view and the yyyyMMdd strings use
            // one-based months.
            int currentMonth = currentCal.get(java.util.Calendar.MONTH) + 1;
            int currentDay = currentCal.get(java.util.Calendar.DATE);
            calendarView.setSelectRangeMode();
            // The selectable window runs from 1 January two years back to today; opened on day D
            // of month M in year Y, it spans Y-2/1/1 to Y/M/D, and picks outside it reach
            // onSelectOutOfRange.
            calendarView.setRange(currentYear - 2, 1, 1, currentYear, currentMonth, currentDay);

            int startYear = Integer.parseInt(startDate.substring(0, 4));
            int startMonth = Integer.parseInt(startDate.substring(4, 6));
            int startDay = Integer.parseInt(startDate.substring(6, 8));
            int endYear = Integer.parseInt(endDate.substring(0, 4));
            int endMonth = Integer.parseInt(endDate.substring(4, 6));
            int endDay = Integer.parseInt(endDate.substring(6, 8));
            monthText.setText(startYear + "年" + startMonth + "月");
            Logger.e("startYear" + startYear + "," + startMonth + "," + startDay + "," + endYear + "," + endMonth + "," + endDay);
            calendarView.setSelectCalendarRange(startYear, startMonth, startDay, endYear, endMonth, endDay);
            calendarView.setOnMonthChangeListener((year, month) -> monthText.setText(year + "年" + month + "月"));
            calendarView.setOnCalendarRangeSelectListener(this);
            // Focusable and outside-touchable, so tapping outside closes it; onPopupDismissed then
            // restores the window alpha.
            datePopup = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            datePopup.setContentView(popupLayout);
            datePopup.setAnimationStyle(R.style.AnimBottom);
            datePopup.setBackgroundDrawable(new ColorDrawable());
            datePopup.setOutsideTouchable(true);
            datePopup.setOnDismissListener(this::onPopupDismissed);
        }
        datePopup.showAtLocation(titleView, Gravity.BOTTOM, 0, 0);
        // Dims the activity window while the popup is open; onPopupDismissed sets it back to 1.
        setWindowAlpha(0.6f);
    }

    /**
     * Scrolls the calendar one month back; the month label follows through the month-change
     * listener.
     */
    private void onStartDateClick(View view) {
        calendarView.scrollToPre(true);
    }

    /**
     * Scrolls the calendar one month forward.
     */
    private void onEndDateClick(View view) {
        calendarView.scrollToNext(true);
    }

    /**
     * Uses whatever onCalendarRangeSelect last stored; if only a start day was picked, endDate
     * equals it and a one-day range is loaded. Dismissing first also restores the window alpha.
     */
    private void onConfirmClick(View view) {
        datePopup.dismiss();
        showProgress("");
        dateRangeView.setText(DateUtils.convertDate(startDate, "yyyyMMdd", "yyyy-MM-dd") + " 至 " + DateUtils.convertDate(endDate, "yyyyMMdd", "yyyy-MM-dd"));
        if (dateRangeView.getVisibility() == View.GONE) {
            dateRangeView.setVisibility(View.VISIBLE);
        }
        loadStatistics(startDate, endDate);
    }

    private void onPopupDismissed() {
        setWindowAlpha(1f);
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar minCalendar) {}

    /**
     * 名称：onSelectOutOfRange
     * 描述：超出可选范围提示
     *
     * @param maxCalendar 当前选择
     */
    @Override
    public void onSelectOutOfRange(Calendar maxCalendar, boolean isOutOfMinRange) {
        // The toast text is the picked day's string followed by a below-minimum or above-maximum
        // note, chosen by isOutOfMinRange.
        showToast(maxCalendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"));
    }

    /**
     * 名称：onCalendarRangeSelect
     * 描述：时间选择回调
     *
     * @param calendar  日期
     * @param isEndDate true：结束日期 false：开始日期
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEndDate) {
        // Picking a start also resets endDate to the same day, so confirming before an end is
        // picked still sends a one-day range.
        if (!isEndDate) {
            startDate = endDate = calendar.toString();
            Logger.e("开始日期：" + calendar.toString());
        } else {
            endDate = calendar.toString();
            Logger.e("结束日期：" + calendar.toString());
        }
    }

    /**
     * 名称：loadStatistics
     * 描述：接口获取统计数据
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    public void loadStatistics(String startDate, String endDate) {
        // The parameters shadow the fields and are not stored, so a preset load leaves startDate
        // as it was. The request runs on the IO scheduler, results are observed on the main
        // thread, and the subscription is bound to this activity's lifecycle.
        HttpUtil.getInstance().getApiService().statisticsDetailData(companyId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<StatisticsDetailBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<StatisticsDetailBean> response) {
                        // checkCode decides from the response code and message whether the data
                        // may be used; on a rejected code the counters keep their previous values,
                        // but the loading UI is still cleared.
                        if (!ResultCodeCheck.checkCode(PersonalStatisticsActivity.this, response.getCode(), response.getMsg())) {
                            bindStatistics(null);
                            return;
                        }

                        bindStatistics(response.getData());
                    }

                    @Override
                    public void onFailure(String msg) {
                        bindStatistics(null);
                    }
                });
    }

    /**
     * 名称：bindStatistics
     * 描述：应用统计数据
     *
     * @param detail 统计数据
     */
    public final void bindStatistics(StatisticsDetailBean detail) {
        // A null detail keeps the last shown counters; the two calls below run either way, so the
        // progress started by a period change or confirm always ends.
        if (detail != null) {
            binding.statText7.setText(detail.getCall_no());
            binding.statText8.setText(detail.getConnected_no());
            binding.statText9.setText(detail.getPoster_visitor_no());
            binding.statText10.setText(detail.getBusiness_card_visitor_no());
            binding.statText11.setText(detail.getRed_packet_visitor_no());
            binding.statText12.setText(detail.getArticle_visitor_no());
            binding.statText13.setText(detail.getReports_no());
            binding.statText14.setText(detail.getVisits_no());
            binding.statText15.setText(detail.getSubscribes_no());
            binding.statText16.setText(detail.getSigns_no());
            binding.statText17.setText(detail.getSettles_no());
            binding.statText18.setText(detail.getCard_browser_no());
            binding.statText19.setText(detail.getCard_support_no());
            binding.statText20.setText(detail.getCard_comment_no());
            binding.statText21.setText(detail.getCard_user_ask_no());
            binding.statText22.setText(detail.getCard_user_comments_no());
        }
        showSuccessView();
        dismissProgressDialog();
    }

    @Override
    public View getLoadingView() {
        // The content layout is the view handed to the base class as the loading area.
        return binding.contentLayout;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityPersonalStatisticsBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; requests go straight through loadStatistics.
        return null;
    }
}
