/*
 * Shows one staff member's sales figures for a date range and reloads them whenever the range
 * changes. The starting range comes from the intent. Its preset code either checks one of three
 * preset radio buttons, whose change listener requests a range ending today, or checks the custom
 * button, which loads the passed dates directly. The custom button also opens a calendar popup;
 * taps in the calendar update startDate and endDate, and confirm sends them to loadSales.
 * loadSales runs the request on an IO thread and hands the reply to showSales on the main thread,
 * which closes the progress dialog and fills the adapter; no presenter is used.
 */
package com.brametec.planner.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivitySaleBusinessDetailBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.SaleBusinessDetailAdapter;
import com.brametec.planner.ui.mine.bean.SalesBean;
import com.brametec.planner.widget.MyItemDecoration2;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DateUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SaleBusinessDetailActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> implements CalendarView.OnCalendarRangeSelectListener {

    public CalendarView calendarView;
    public PopupWindow popupWindow;
    public String startDate;
    public String endDate;
    public ActivitySaleBusinessDetailBinding binding;
    public RecyclerView recyclerView;
    public SaleBusinessDetailAdapter adapter;
    public String saleId;

    /**
     * Each preset ends today and starts 1, 7 or 30 days earlier, all in yyyyMMdd. The ids do not
     * follow label order: radio_button3 is the seven-day preset and radio_button2 the thirty-day
     * one. The custom button has no branch here; it loads through the popup's confirm instead.
     */
    private void onRangeChecked(RadioGroup radioGroup, int id) {

        String endStr = DateUtils.formatNow("yyyyMMdd");
        if (id == R.id.radio_button1) {//昨日
            String startStr = DateUtils.formatDaysAgo(1, "yyyyMMdd");
            loadSales(startStr, endStr, saleId);
            showProgress("");
        }
        if (id == R.id.radio_button3) {//近七日
            String startStr = DateUtils.formatDaysAgo(7, "yyyyMMdd");
            loadSales(startStr, endStr, saleId);
            showProgress("");
        }
        if (id == R.id.radio_button2) {//三十日
            String startStr = DateUtils.formatDaysAgo(30, "yyyyMMdd");
            loadSales(startStr, endStr, saleId);
            showProgress("");
        }
    }

    private void onFilterClick(View view) {
        //显示筛选弹窗
        showDatePicker();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivitySaleBusinessDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is created; requests are made directly in loadSales.
        return null;
    }

    @Override
    public void initView() {
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyItemDecoration2(Float.valueOf(20), Float.valueOf(0)));
        adapter = new SaleBusinessDetailAdapter();
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Indices 0 and 1 hold the start and end dates in yyyyMMdd, and index 2 holds the preset
        // code that picks the button checked below.
        String[] checkTimeRange = intent.getStringArrayExtra("sale_check_time");
        if (checkTimeRange != null) {
            startDate = checkTimeRange[0];
            endDate = checkTimeRange[1];
        }

        //设置 员工的名字
        String saleNumberName = intent.getStringExtra("sale_number_name");
        binding.toolbar.subtitleView.setText(saleNumberName);

        saleId = intent.getStringExtra("sale_id");
        // Registered before the switch below, so checking a preset button there fires
        // onRangeChecked and makes the first request.
        binding.radioGroup.setOnCheckedChangeListener((radioGroup, id) -> onRangeChecked(radioGroup, id));
        binding.radioButton4.setOnClickListener(this::onFilterClick);

        if (checkTimeRange != null) {
            // Codes 0, 1 and 2 select the yesterday, seven-day and thirty-day presets, which
            // recompute their range from today instead of using the passed dates. Code 3 selects
            // the custom button and loads the passed dates itself, since onRangeChecked has no
            // branch for it. Any other code loads nothing.
            String oldChecked = checkTimeRange[2];
            switch (oldChecked) {
                case "0":
                    binding.radioButton1.setChecked(true);
                    break;
                case "1":
                    binding.radioButton3.setChecked(true);
                    break;
                case "2":
                    binding.radioButton2.setChecked(true);
                    break;
                case "3":
                    binding.radioButton4.setChecked(true);
                    loadSales(startDate, endDate, saleId);
                    break;
            }
        }

        binding.toolbar.firstIcon.setOnClickListener(this::onBackClick);
    }

    private void onPrevMonthClick(View view) {
        //上一月
        calendarView.scrollToPre(true);
    }

    private void onNextMonthClick(View view) {
        //下一月
        calendarView.scrollToNext(true);
    }

    private void onConfirmClick(View view) {
        //确定
        popupWindow.dismiss();
        showProgress("");
        // The dates are whatever the calendar last set; after a single tap, start and end are the
        // same day.
        loadSales(startDate, endDate, saleId);
    }

    public void loadSales(String startStr, String endStr, String empId) {
        HttpUtil.getInstance().getApiService()
                .salesData(App.getInstance().getToken(), startStr, endStr, "", empId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<SalesBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<SalesBean> result) {
                        if (ResultCodeCheck.checkCode(SaleBusinessDetailActivity.this, result.getCode(), result.getMsg())) {
                            // A null body here and a failed request both call showSales with null,
                            // which closes the progress dialog but keeps the figures already
                            // shown.
                            if (result.getData() != null) {
                                SalesBean data = result.getData();
                                showSales(data);
                            } else {
                                showSales(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showSales(null);
                    }
                });
    }

    /**
     * 显示选择日历弹窗
     */
    public final void showDatePicker() {
        // The popup is built once and then reused. The initial selection comes from startDate and
        // endDate only at this first build, and later openings keep the calendar's own selection.
        if (popupWindow == null) {
            View popupView = View.inflate(App.getAppContext(), R.layout.popup_date_picker, null);
            TextView titleTv = popupView.findViewById(R.id.titleTv);
            calendarView = popupView.findViewById(R.id.calendarView);
            View prevTv = popupView.findViewById(R.id.prevTv);
            View nextTv = popupView.findViewById(R.id.nextTv);
            View confirmTv = popupView.findViewById(R.id.confirmTv);

            prevTv.setOnClickListener(this::onPrevMonthClick);
            nextTv.setOnClickListener(this::onNextMonthClick);
            confirmTv.setOnClickListener(this::onConfirmClick);


            java.util.Calendar calendar = java.util.Calendar.getInstance();
            int year = calendar.get(java.util.Calendar.YEAR);
            // Calendar.MONTH is zero-based, so one is added to get the 1 to 12 month the calendar
            // view expects.
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
            calendarView.setSelectRangeMode();
            // Selectable days run from the first day of the year two years back up to today.
            calendarView.setRange(year - 2, 1, 1, year, month, day);

            //日期格式 yyyyMMdd
            int fullYear = Integer.parseInt(startDate.substring(0, 4));
            // Each date is split by position: year from characters 0 to 3, month from 4 to 5, day
            // from 6 to 7. Both strings must therefore be non-null and at least eight characters
            // long.
            int defaultMonth = Integer.parseInt(startDate.substring(4, 6));
            int defaultDay = Integer.parseInt(startDate.substring(6, 8));
            int endYear = Integer.parseInt(endDate.substring(0, 4));
            int endMonth = Integer.parseInt(endDate.substring(4, 6));
            int endDay = Integer.parseInt(endDate.substring(6, 8));

            //标题格式 yyyy年M月
            titleTv.setText(fullYear + "年" + defaultMonth + "月");
            Logger.e("startYear" + fullYear + "," + defaultMonth + "," + defaultDay + "," + endYear + "," + endMonth + "," + endDay);
            calendarView.setSelectCalendarRange(fullYear, defaultMonth, defaultDay, endYear, endMonth, endDay);
            // Keeps the title on the month currently in view as the shown month changes.
            calendarView.setOnMonthChangeListener((fullYear1, defaultMonth1) -> titleTv.setText(fullYear1 + "年" + defaultMonth1 + "月"));
            calendarView.setOnCalendarRangeSelectListener(this);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and true makes the popup
            // focusable.
            popupWindow = new PopupWindow(popupView, -1, -2, true);
            popupWindow.setContentView(popupView);
            popupWindow.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            // A background drawable is set along with outside touch so that a tap outside the
            // popup dismisses it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            //关闭时恢复窗口透明度
            popupWindow.setOnDismissListener(SaleBusinessDetailActivity.this::restoreAlpha);
        }

        popupWindow.showAtLocation(binding.toolbar.subtitleView, Gravity.BOTTOM, 0, 0);
        // Dims the activity while the popup is open; the dismiss listener sets alpha back to 1.
        setWindowAlpha(0.6f);
    }

    private void restoreAlpha() {
        setWindowAlpha(1.0f);
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // The first tap of a range sets both ends to that day, so confirming after one tap loads a
        // single day; the second tap moves only the end.
        if (!isEnd) {
            startDate = calendar.toString();
            endDate = calendar.toString();
            Logger.e("开始日期：" + calendar.toString());
        } else {
            endDate = calendar.toString();
            Logger.e("结束日期：" + calendar.toString());
        }
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        showToast(calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"));
    }

    public void showSales(SalesBean salesBean) {
        // Runs for successful, empty and failed replies alike; a null bean leaves the adapter
        // showing its previous figures.
        showSuccessView();
        dismissProgressDialog();
        if (salesBean != null) {
            adapter.setSalesData(salesBean);
        }
    }
}
