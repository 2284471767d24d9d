/*
 * Mortgage calculator screen. The user picks a loan kind, a calculation basis, a term and rates
 * from bottom pickers, types amounts, and presses a button to get equal-installment and
 * equal-principal repayment figures, shown in a bottom popup with a pie chart and two tabs. All
 * seven pickers share one listener that dispatches on pickerType, which onClick sets just before
 * showing a picker; each choice lands in index, label and value fields that updateRates turns into
 * annual percentages. The button sends loanMode 0 or 1 through calculateCommercial into
 * computeCommercial, and loanMode 2 through calculateMixed into computeMixed; both compute methods
 * cache the results of both repayment methods and open the popup on the first tab. The tab
 * handlers re-render from that cache, dismissing the popup clears it through resetPopupState, and
 * initData and initPopup rely on views that getViewBinding and initView assign first.
 */
package com.brametec.planner.ui.mine.activity;

import com.orhanobut.logger.Logger;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityCalcBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.openxu.cview.chart.bean.ChartLable;
import com.openxu.cview.chart.bean.PieChartBean;
import com.openxu.cview.chart.piechart.PieChartLayout;
import com.openxu.utils.DensityUtil;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import app.config.AppConfig;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.KeyboardUtils;
import app.util.MiscUtils;
import app.util.ToastUtils;
import app.util.ResUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Uses the plain BaseView and BasePresenter types and supplies no presenter, so all calculation
 * and UI state lives in this activity's fields.
 */
public class CalcActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    private ActivityCalcBinding binding;

    private List<String> loanTypes;     // 贷款类别
    /**
     * Index of the chosen loan kind; the picker listener keeps it equal to loanMode, and onClick
     * uses it to preselect the loan-type picker.
     */
    private int loanTypeIndex;
    private String loanType;
    private TextView loanTypeText;
    
    private List<String> calcMethods;   // 计算方法：按总价/按单价
    private int calcMethodIndex;
    private String calcMethod;
    private TextView calcMethodText;

    private List<String> loanTerms;     // 贷款年限
    private int loanTermIndex;
    private String loanTerm;
    private TextView loanTermText;

    /**
     * rates and rateValues are parallel lists: one index gives both the display label and the
     * numeric multiplier that updateRates scales by fixed tier figures, and every rate picker
     * indexes both.
     */
    private List<String> rates;
    private List<String> rateValues;
    /**
     * repaymentRatios and unitFactors are parallel in the same way and share repaymentIndex; the
     * factor scales unit price × area into the loan amount.
     */
    private List<String> repaymentRatios;
    private List<String> unitFactors;
    private int bankRateIndex;
    /**
     * Multiplier parsed from rateValues for the most recently chosen rate; in modes 0 and 1,
     * updateRates multiplies it by the tier figure for the term.
     */
    private double baseRate;
    /**
     * Loan term in years, equal to the picker index + 1; multiplied by 12 it gives the month count
     * passed to the compute methods.
     */
    private int loanYears;

    private ConstraintLayout bankRateLayout;
    private ConstraintLayout commercialLoanLayout;
    private ConstraintLayout fundLoanLayout;
    private ConstraintLayout combinedLoanLayout; // 组合贷款金额布局
    private ConstraintLayout repaymentLayout;

    private EditText totalPriceInput;
    private EditText unitPriceInput;
    private EditText areaInput;

    // 商贷变量
    private int commercialRateIndex;
    private String commercialRate;
    private TextView commercialRateText;
    /**
     * Annual percentage for loanMode 0, from one of three term tiers in updateRates.
     */
    private double commercialPercent;

    private int fundRateIndex;
    private EditText commercialLoanInput;
    private String fundRate;
    private TextView fundRateText;
    private TextView ratioText;
    private EditText fundLoanInput;
    private float unitFactor;
    /**
     * Annual percentage for loanMode 1, from the tier for up to five years or the tier for longer
     * terms.
     */
    private double fundPercent;

    // 贷款类型（商贷、公积金、组合）
    private int loanMode = 0;
    /**
     * Shows the bank-rate label with the mode 0 or 1 annual percent; mode 2 writes its labels to
     * commercialRateText and fundRateText instead.
     */
    private TextView rateText;
    /**
     * Annual percentage that calculateCommercial rounds and turns into the monthly rate; only
     * modes 0 and 1 write it.
     */
    private double currentPercent;

    /**
     * Loan amount in units of 10,000 (displayed with 万元); showResult uses it for the loan slice
     * and the total, and in mode 2 it is the sum of the two part amounts.
     */
    private int totalLoanWan;
    private int commercialLoanWan;
    private int fundLoanWan;

    private int combinedCommercialLoan;
    private int combinedFundLoan;
    /**
     * Annual percentages for the two parts of a combined loan; only updateRates in mode 2 sets
     * them, and calculateMixed rounds them.
     */
    private double combinedCommercialPercent;
    private double combinedFundPercent;

    // 选择器类型标识（0=无，1-7对应不同类型）
    private int pickerType = 0;

    // 选择器类型常量
    private static final int PICKER_LOAN_TYPE = 1;
    private static final int PICKER_CALC_METHOD = 2;
    private static final int PICKER_LOAN_TERM = 3;
    private static final int PICKER_BANK_RATE = 4;
    private static final int PICKER_COMMERCIAL_RATE = 5;
    private static final int PICKER_FUND_RATE = 6;
    private static final int PICKER_REPAYMENT = 7;

    /**
     * Loan amount in yuan, always totalLoanWan × 10,000.
     */
    private double totalLoanAmount;

    /**
     * Cached results for each repayment method: interest totals are whole units of 10,000 and
     * monthly figures are preformatted strings; the popup tabs read them and resetPopupState
     * clears them.
     */
    private int equalPaymentInterest;
    private String equalPaymentMonthly;
    private String equalPaymentExtra;

    private int equalPrincipalInterest;
    private String equalPrincipalFirstMonthly;
    private String equalPrincipalDecrease;

    private int mixedPaymentInterest;
    private String mixedPaymentMonthly;
    private String mixedPaymentExtra;

    private int mixedPrincipalInterest;
    private String mixedPrincipalFirstMonthly;
    private String mixedPrincipalDecrease;

    // 结果
    private ConstraintLayout extraLayout;
    private TextView interestText;
    private TextView interestTotalText;
    private TextView monthLabelText;
    private TextView extraText;
    private PopupWindow resultPopup;
    private TextView tabOneText;
    private TextView tabTwoText;
    /**
     * 1 selects the first tab (equal-installment results) and 2 the second (equal principal);
     * showResult also uses it to choose the month label.
     */
    private int displayTab = 1;
    private TextView totalLoanText;
    private TextView repaymentTotalText;
    
    // 饼图颜色配置
    private int[][] pieColors = new int[][]{{255, 104, 0}, {89, 186, 32}, {60, 185, 239}};
    private PieChartLayout pieChartLayout;
    // 选择器
    private OptionsPickerView<String> loanTypePicker;
    private OptionsPickerView<String> calcMethodPicker;
    private OptionsPickerView<String> loanTermPicker;
    private OptionsPickerView<String> bankRatePicker;
    private OptionsPickerView<String> commercialRatePicker;
    private OptionsPickerView<String> fundRatePicker;
    private OptionsPickerView<String> repaymentPicker;

    // 选择器监听器
    private OnOptionsSelectListener optionsListener = new OnOptionsSelectListener() {
        // One listener serves all seven pickers, so the fields a selection writes depend on
        // pickerType at the moment of selection, which onClick sets before showing each picker.
        @Override
        public void onOptionsSelect(int options, int option2, int option3, View v) {
            switch (pickerType) {
                case PICKER_LOAN_TYPE: // 贷款类别
                    loanTypeIndex = options;
                    // The picker index is used directly as loanMode, so the order of the loan-type
                    // list has to match modes 0, 1 and 2 as updateRates, updateLayoutVisibility
                    // and onClick use them.
                    loanMode = options; // 同步贷款模式（0=商贷，1=公积金，2=组合）
                    loanType = loanTypes.get(options);
                    loanTypeText.setText(loanType);
                    updateLayoutVisibility(); // 根据选择更新布局显示
                    break;
                case PICKER_CALC_METHOD: // 计算方法（按总价/按单价）
                    calcMethodIndex = options;
                    calcMethod = calcMethods.get(options);
                    calcMethodText.setText(calcMethod);
                    // Option 0 is the total-price path in calculateCommercial and any other option
                    // is the unit-price path; this branch only swaps the two input layouts.
                    if (options == 0) { // 按总价计算
                        commercialLoanLayout.setVisibility(View.VISIBLE);
                        fundLoanLayout.setVisibility(View.GONE);
                    } else { // 按单价计算，初始化按揭成数
                        commercialLoanLayout.setVisibility(View.GONE);
                        fundLoanLayout.setVisibility(View.VISIBLE);
                        // Choosing the unit-price path resets the ratio to entry 4 and loads its
                        // factor, so unitFactor is always set before calculateCommercial
                        // multiplies by it; for example, a factor of 0.7 keeps 70% of price ×
                        // area.
                        repaymentIndex = 4;
                        ratioText.setText(repaymentRatios.get(repaymentIndex));
                        unitFactor = Float.parseFloat(unitFactors.get(repaymentIndex));
                    }
                    break;
                case PICKER_LOAN_TERM: // 贷款年限
                    loanTermIndex = options;
                    // Treats the term list as 1, 2, 3 … years in order, so index 0 means one year;
                    // updateRates then picks the tier, e.g. 3 years falls in the 2–5 year tier.
                    loanYears = options + 1; // 年限
                    loanTerm = loanTerms.get(options);
                    loanTermText.setText(loanTerm);
                    updateRates(); // 年限变化后更新利率
                    break;
                case PICKER_BANK_RATE: // 银行基准利率
                    bankRateIndex = options;
                    // Only this picker updates the bankRate label used in rateText and the logs.
                    bankRate = rates.get(options);
                    baseRate = Double.parseDouble(rateValues.get(options)); // 更新基准利率值
                    updateRates(); // 基准利率变化后更新其他利率
                    break;
                case PICKER_COMMERCIAL_RATE: // 商贷年利率
                    commercialRateIndex = options;
                    commercialRate = rates.get(options);
                    // In loanMode 2, updateRates reads rateValues by commercialRateIndex and
                    // fundRateIndex directly, so the baseRate set here does not affect the
                    // combined rates; only the index matters.
                    baseRate = Double.parseDouble(rateValues.get(options));
                    updateRates();
                    break;
                case PICKER_FUND_RATE: // 公积金年利率
                    fundRateIndex = options;
                    fundRate = rates.get(options);
                    baseRate = Double.parseDouble(rateValues.get(options));
                    updateRates();
                    break;
                case PICKER_REPAYMENT: // 按揭成数
                    repaymentIndex = options;
                    // Only the factor and its label change; calculateCommercial reads unitFactor
                    // when the button is pressed.
                    unitFactor = Float.parseFloat(unitFactors.get(repaymentIndex));
                    ratioText.setText(repaymentRatios.get(repaymentIndex));
                    break;
            }
        }
    };

    /**
     * 关闭结果弹窗
     */
    private void dismissPopup(View view) {
        // Dismissing runs the listener registered in initPopup, which restores the window alpha
        // and clears the cached results.
        resultPopup.dismiss();
    }

    /**
     * 弹窗消失时恢复状态
     */
    private void onPopupDismiss() {
        // Undoes the 0.6 alpha set in showResult and resets the tab and cache, so the next
        // calculation starts on the first tab.
        setWindowAlpha(1.0f);
        resetPopupState();
    }

    /**
     * Renders one result set into the popup and shows it. The pie gets the loan, the interest and
     * their sum, all in units of 10,000, and the label pair is the month label with the monthly
     * amount. Callers pass the cached fields for the selected tab and mode.
     */
    public void showResult(int totalInterest, String firstMonthly, String monthlyDiff) {
        pieChartLayout.setLoading(true);
        List<PieChartBean> pieData = new ArrayList<>();
        pieData.add(new PieChartBean(totalLoanWan, "贷款金额"));
        pieData.add(new PieChartBean(totalInterest, "利息总计"));
        // The third slice is the repayment total, so 100 of loan and 91 of interest give slices of
        // 100, 91 and 191.
        pieData.add(new PieChartBean(totalLoanWan + totalInterest, "还款总额"));
        List<ChartLable> labels = new ArrayList<>();
        String mode = displayTab == 1 ? "月供" : "首月月供";
        labels.add(new ChartLable(mode, 
            DensityUtil.sp2px(this, 14.0F), ResUtils.getColor(R.color.colorTextDark)));
        labels.add(new ChartLable(firstMonthly, DensityUtil.sp2px(this, 14.0F), 
            ResUtils.getColor(R.color.viewFinderMaskHint)));
        pieChartLayout.setLoading(false);
        pieChartLayout.setChartData(PieChartBean.class, "num", "name", pieData, labels);
        totalLoanText.setText(totalLoanWan + "万元");
        interestText.setText(totalInterest + "万元");
        // The int + int is evaluated before concatenation, so 100 and 91 print as 191万元, not
        // 10091万元.
        repaymentTotalText.setText(totalLoanWan + totalInterest + "万元");
        monthLabelText.setText(mode);
        interestTotalText.setText(firstMonthly + "元");
        // A null or empty difference hides the row. The first-tab extras are only ever null or
        // empty, so the row shows only on the second tab, which passes a formatted monthly
        // decrease.
        if (!TextUtils.isEmpty(monthlyDiff)) {   // 等额本金才显示
            extraLayout.setVisibility(View.VISIBLE);
            extraText.setText(monthlyDiff + "元");
        } else {
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            extraLayout.setVisibility(View.INVISIBLE);
        }
        // Gravity 80 is Gravity.BOTTOM, so the popup appears at the bottom of the window that
        // holds constraintLayout8.
        resultPopup.showAtLocation(binding.constraintLayout8, 80, 0, 0);
        // Paired with the 1.0 restore in onPopupDismiss.
        setWindowAlpha(0.6f);
    }

    /**
     * Index into repaymentRatios and unitFactors; it stays 0 until the calc-method or ratio picker
     * sets it.
     */
    private int repaymentIndex;

    /**
     * Returns to the first tab's selected look and empties every cached result; this runs on each
     * popup dismissal.
     */
    public void resetPopupState() {
        displayTab = 1;
        equalPaymentInterest = 0;
        equalPrincipalInterest = 0;
        mixedPaymentInterest = 0;
        mixedPrincipalInterest = 0;
        equalPaymentMonthly = "";
        equalPrincipalFirstMonthly = "";
        mixedPaymentMonthly = "";
        mixedPrincipalFirstMonthly = "";
        equalPaymentExtra = "";
        equalPrincipalDecrease = "";
        mixedPaymentExtra = "";
        mixedPrincipalDecrease = "";
        tabOneText.setTextColor(Color.WHITE);
        tabOneText.setBackgroundResource(R.drawable.shape_bg_calc_left_tab_select);
        tabTwoText.setTextColor(ResUtils.getColor(R.color.colorTextLight));
        tabTwoText.setBackgroundResource(R.drawable.shape_bg_calc_right_tab_unselect);
    }

    /**
     * Loads the option lists and the defaults: the first loan kind and calc method, the last term
     * (so loanYears equals the list size under the index + 1 mapping), and rate entry 5. The shown
     * percent uses the longest-term commercial figure 4.9, which matches updateRates for mode 0
     * when the list has more than five terms; e.g. a rate value of 1.1 gives 1.1 × 4.9 = 5.39.
     */
    @Override
    public void initData() {
        loanTypes = Arrays.asList(ResUtils.getStringArray(R.array.calc_loan_type));
        calcMethods = Arrays.asList(ResUtils.getStringArray(R.array.calc_calc_methods));
        loanTerms = Arrays.asList(ResUtils.getStringArray(R.array.calc_loan_term));
        rates = Arrays.asList(ResUtils.getStringArray(R.array.calc_rate));
        rateValues = Arrays.asList(ResUtils.getStringArray(R.array.calc_rate_value));
        repaymentRatios = Arrays.asList(ResUtils.getStringArray(R.array.calc_repayment_ratio));
        unitFactors = Arrays.asList(ResUtils.getStringArray(R.array.calc_unit));
        loanTypeIndex = 0;
        calcMethodIndex = 0;
        loanTermIndex = loanTerms.size() - 1;
        bankRateIndex = 5;
        loanType = loanTypes.get(loanTypeIndex);
        calcMethod = calcMethods.get(calcMethodIndex);
        loanTerm = loanTerms.get(loanTermIndex);
        bankRate = rates.get(bankRateIndex);
        loanTypeText.setText(loanType);
        calcMethodText.setText(calcMethod);
        loanTermText.setText(loanTerm);
        loanYears = loanTerms.size();
        baseRate = Double.parseDouble(rateValues.get(bankRateIndex));
        currentPercent = baseRate * 4.9d;
        rateText.setText(bankRate + "(" + MiscUtils.formatFourDecimals(currentPercent) + "%)");
        showSuccessView();
    }

    /**
     * Label of the chosen bank rate, reused in rateText and the logs.
     */
    private String bankRate;

    /**
     * Looks up the popup's views; it has to run before initPopup configures pieChartLayout.
     */
    public void initPopView(View view) {
        tabOneText = view.findViewById(R.id.calc_left_tab);
        tabTwoText = view.findViewById(R.id.calc_right_tab);
        totalLoanText = view.findViewById(R.id.calc_loan_text);
        interestText = view.findViewById(R.id.calc_interest_text);
        repaymentTotalText = view.findViewById(R.id.calc_repayment_text);
        monthLabelText = view.findViewById(R.id.calc_first_month);
        interestTotalText = view.findViewById(R.id.calc_month_amount);
        extraLayout = view.findViewById(R.id.calc_decrease);
        extraText = view.findViewById(R.id.calc_decrease_amount);
        pieChartLayout = view.findViewById(R.id.calc_pie_chart);
    }

    /**
     * Maps binding views to fields and routes every tappable row and the button to onClick. It
     * starts with the total-price layout visible and the combined layout hidden, which matches
     * calcMethodIndex 0 and loanMode 0, then builds the popup.
     */
    @Override
    public void initView() {
        // 初始化视图
        loanTypeText = binding.tv5;
        bankRateLayout = binding.constraintLayout1;
        calcMethodText = binding.tv1;
        commercialLoanLayout = binding.constraintLayout4;
        totalPriceInput = binding.editText4;
        fundLoanLayout = binding.constraintLayout6;
        unitPriceInput = binding.editText5;
        areaInput = binding.editText1;
        ratioText = binding.tv7;
        combinedLoanLayout = binding.constraintLayout3;
        commercialLoanInput = binding.editText2;
        commercialRateText = binding.tv2;
        fundLoanInput = binding.editText3;
        fundRateText = binding.tv3;
        loanTermText = binding.tv4;
        repaymentLayout = binding.constraintLayout11;
        rateText = binding.tv6;

        binding.toolbar.firstIcon.setOnClickListener(this::onClick);
        binding.constraintLayout10.setOnClickListener(this::onClick);
        bankRateLayout.setOnClickListener(this::onClick);
        binding.constraintLayout2.setOnClickListener(this::onClick);
        binding.constraintLayout9.setOnClickListener(this::onClick);
        repaymentLayout.setOnClickListener(this::onClick);
        binding.button.setOnClickListener(this::onClick);
        binding.constraintLayout5.setOnClickListener(this::onClick);
        binding.constraintLayout7.setOnClickListener(this::onClick);
        binding.toolbar.subtitleView.setText(R.string.mine_calc);
        commercialLoanLayout.setVisibility(View.VISIBLE);
        fundLoanLayout.setVisibility(View.GONE);
        combinedLoanLayout.setVisibility(View.GONE);
        initPopup();
    }

    /**
     * Changes the tab look only when coming from tab 2, then re-renders the popup with the cached
     * equal-installment results for the current mode.
     */
    private void onFirstTabClick(View view) {
        if (displayTab == 2) {
            tabOneText.setTextColor(Color.WHITE);
            tabOneText.setBackgroundResource(R.drawable.shape_bg_calc_left_tab_select);
            tabTwoText.setTextColor(ResUtils.getColor(R.color.colorTextLight));
            tabTwoText.setBackgroundResource(R.drawable.shape_bg_calc_right_tab_unselect);
        }
        displayTab = 1;
        // Modes 0 and 1 share the single-loan cache; mode 2 uses the mixed one.
        if (loanMode == 0 || loanMode == 1) {
            showResult(equalPaymentInterest, equalPaymentMonthly, equalPaymentExtra);
        } else {
            showResult(mixedPaymentInterest, mixedPaymentMonthly, mixedPaymentExtra);
        }
    }

    /**
     * 创建带配置的选择器
     */
    public final OptionsPickerView<String> createPicker(String title, OnOptionsSelectListener listener) {
        // Every picker gets the same title style, colours and listener; the caller still sets the
        // option list and preselection each time.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, listener);
        builder.setTitleText(title);
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(2.0f);
        builder.setSubmitColor(ResUtils.getColor(R.color.viewFinderMaskHint));
        builder.setCancelColor(Color.GRAY);
        return builder.build();
    }

    /**
     * 计算商贷或公积金贷款（等额本息和等额本金）
     */
    public void calculateCommercial() {
        // Rounds the annual percent to four decimals with rounding mode 4 (ROUND_HALF_UP); new
        // BigDecimal(double) starts from the exact binary value of the double.
        currentPercent = new BigDecimal(currentPercent).setScale(4, 4).doubleValue();
        Logger.d("rateEnd:" + currentPercent);
        if (calcMethodIndex == 0) { // 按总价计算
            String priceText = totalPriceInput.getText().toString();
            if (!TextUtils.isEmpty(priceText)) {
                // The total price is read as whole units of 10,000; text that is not an integer
                // makes parseInt throw.
                totalLoanWan = Integer.parseInt(priceText);
                totalLoanAmount = totalLoanWan * 10000.0d;
            } else {
                ToastUtils.showShortToast("总价不能为空");
                return;
            }
        } else { // 按单价计算
            String unitPriceText = unitPriceInput.getText().toString();
            String areaText = areaInput.getText().toString();
            // Unit price and area must both be present; unlike the total price, either may have
            // decimals.
            if (!TextUtils.isEmpty(unitPriceText) && !TextUtils.isEmpty(areaText)) {
                double totalPrice = Double.parseDouble(unitPriceText) * Double.parseDouble(areaText);
                // Price × area × factor is formatted as an integer and then divided by 10,000 with
                // integer division, which drops the remainder: 20,000 × 95 × 0.65 = 1,235,000
                // gives 123.
                totalLoanWan = Integer.parseInt(MiscUtils.formatInteger(totalPrice * unitFactor)) / 10000;
                totalLoanAmount = totalLoanWan * 10000.0d;
            } else {
                ToastUtils.showShortToast("单价或面积不能为空");
                return;
            }
        }
        // The month count is years × 12 and the monthly rate is percent / 100 / 12; e.g. 30 years
        // at 4.9% gives 360 months and about 0.0040833.
        computeCommercial(totalLoanAmount, loanYears * 12, currentPercent / 100.0d / 12.0d);
    }

    /**
     * 计算组合贷款
     */
    public void calculateMixed() {
        // Both part amounts are required and the commercial amount is checked first; each is in
        // whole units of 10,000, and their sum becomes totalLoanWan for the chart.
        String commercialAmountText = commercialLoanInput.getText().toString();
        if (!TextUtils.isEmpty(commercialAmountText)) {
            commercialLoanWan = Integer.parseInt(commercialAmountText);
            String fundAmountText = fundLoanInput.getText().toString();
            if (!TextUtils.isEmpty(fundAmountText)) {
                fundLoanWan = Integer.parseInt(fundAmountText);
                totalLoanWan = commercialLoanWan + fundLoanWan;
                // Same four-decimal ROUND_HALF_UP rounding as calculateCommercial, written back to
                // the fields.
                combinedCommercialPercent = new BigDecimal(combinedCommercialPercent).setScale(4, 4).doubleValue();
                Logger.d("sdRateEnd:" + combinedCommercialPercent);
                combinedFundPercent = new BigDecimal(combinedFundPercent).setScale(4, 4).doubleValue();
                Logger.d("gjjRateEnd:" + combinedFundPercent);
                // Both parts share the term, and each gets its own monthly rate derived from its
                // own annual percent.
                computeMixed(loanYears * 12, 
                    commercialLoanWan * 10000.0d, 
                    combinedCommercialPercent / 100.0d / 12.0d, 
                    fundLoanWan * 10000.0d, 
                    combinedFundPercent / 100.0d / 12.0d);
            } else {
                ToastUtils.showShortToast("公积金贷款金额不能为空");
                return;
            }
        } else {
            ToastUtils.showShortToast("商贷金额不能为空");
            return;
        }
    }

    /**
     * Mirror of onFirstTabClick for the equal-principal results, which carry a monthly decrease,
     * so the extra row appears.
     */
    private void onSecondTabClick(View view) {
        if (displayTab == 1) {
            tabOneText.setTextColor(ResUtils.getColor(R.color.colorTextLight));
            tabOneText.setBackgroundResource(R.drawable.shape_bg_calc_left_tab_unselect);
            tabTwoText.setTextColor(Color.WHITE);
            tabTwoText.setBackgroundResource(R.drawable.shape_bg_calc_right_tab_select);
        }
        displayTab = 2;
        if (loanMode == 0 || loanMode == 1) {
            showResult(equalPrincipalInterest, equalPrincipalFirstMonthly, equalPrincipalDecrease);
        } else {
            showResult(mixedPrincipalInterest, mixedPrincipalFirstMonthly, mixedPrincipalDecrease);
        }
    }

    /**
     * 从XML加载popup布局并设置点击监听
     */
    public void initPopup() {
        // Inflated with the application context; initPopView has to follow immediately so
        // pieChartLayout exists before it is configured.
        View popupView = View.inflate(App.getAppContext(), R.layout.mine_popup_calc_result, null);
        initPopView(popupView);
        TextView closeButton = popupView.findViewById(R.id.calc_close);
        
        // 初始化饼图
        pieChartLayout.setRingWidth(DensityUtil.dip2px(this, 30.0F));
        pieChartLayout.setLineLenth(DensityUtil.dip2px(this, 15.0F));
        pieChartLayout.setTagModul(PieChartLayout.TAG_MODUL.MODEUL_NULL);
        pieChartLayout.setTagType(PieChartLayout.TAG_TYPE.TYPE_PERCENT);
        // Three RGB triples from pieColors, one for each of the three entries showResult adds.
        pieChartLayout.setArrColorRgb(pieColors);
        pieChartLayout.setDebug(false);
        
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
        // focusable.
        resultPopup = new PopupWindow(popupView, -1, -2, true);
        resultPopup.setContentView(popupView);
        resultPopup.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
        // The background drawable, together with setOutsideTouchable, lets a touch outside the
        // popup dismiss it, which then runs onPopupDismiss.
        resultPopup.setBackgroundDrawable(new ColorDrawable());
        resultPopup.setOutsideTouchable(true);
        tabOneText.setOnClickListener(v -> onFirstTabClick(v));
        tabTwoText.setOnClickListener(v -> onSecondTabClick(v));
        closeButton.setOnClickListener(v -> dismissPopup(v));
        resultPopup.setOnDismissListener(() -> onPopupDismiss());
    }

    /**
     * Handles every row and the button registered in initView; each picker row sets pickerType
     * first so the shared listener knows which fields to write.
     */
    public void onClick(View view) {
        // Hides the keyboard before any picker or popup opens over the inputs.
        KeyboardUtils.hideKeyboard(this);
        if (view.getId() == binding.toolbar.firstIcon.getId()) {
            finish();
        } else if (view.getId() == binding.constraintLayout10.getId()) { // 选择贷款类别
            pickerType = PICKER_LOAN_TYPE;
            // Each picker is created once and reused; setPicker and setSelectOptions run on every
            // tap, so the picker opens on the current choice.
            if (loanTypePicker == null) {
                loanTypePicker = createPicker("贷款类别", optionsListener);
            }
            loanTypePicker.setPicker(loanTypes);
            loanTypePicker.setSelectOptions(loanTypeIndex);
            loanTypePicker.show();
        } else if (view.getId() == binding.constraintLayout2.getId()) { // 选择计算方法
            pickerType = PICKER_CALC_METHOD;
            if (calcMethodPicker == null) {
                calcMethodPicker = createPicker("计算方法", optionsListener);
            }
            calcMethodPicker.setPicker(calcMethods);
            calcMethodPicker.setSelectOptions(calcMethodIndex);
            calcMethodPicker.show();
        } else if (view.getId() == binding.constraintLayout9.getId()) { // 选择贷款年限
            pickerType = PICKER_LOAN_TERM;
            if (loanTermPicker == null) {
                loanTermPicker = createPicker("贷款年限", optionsListener);
            }
            loanTermPicker.setPicker(loanTerms);
            loanTermPicker.setSelectOptions(loanTermIndex);
            loanTermPicker.show();
        } else if (view.getId() == binding.constraintLayout1.getId()) { // 选择银行基准利率
            pickerType = PICKER_BANK_RATE;
            if (bankRatePicker == null) {
                bankRatePicker = createPicker("银行利率", optionsListener);
            }
            bankRatePicker.setPicker(rates);
            bankRatePicker.setSelectOptions(bankRateIndex);
            bankRatePicker.show();
        } else if (view.getId() == binding.constraintLayout5.getId()) { // 选择商贷年利率
            pickerType = PICKER_COMMERCIAL_RATE;
            if (commercialRatePicker == null) {
                commercialRatePicker = createPicker("商贷年利率", optionsListener);
            }
            commercialRatePicker.setPicker(rates);
            commercialRatePicker.setSelectOptions(commercialRateIndex);
            commercialRatePicker.show();
        } else if (view.getId() == binding.constraintLayout7.getId()) { // 选择公积金年利率
            pickerType = PICKER_FUND_RATE;
            if (fundRatePicker == null) {
                fundRatePicker = createPicker("公积金年利率", optionsListener);
            }
            fundRatePicker.setPicker(rates);
            fundRatePicker.setSelectOptions(fundRateIndex);
            fundRatePicker.show();
        } else if (view.getId() == binding.constraintLayout11.getId()) { // 选择按揭成数
            pickerType = PICKER_REPAYMENT;
            if (repaymentPicker == null) {
                repaymentPicker = createPicker("按揭成数", optionsListener);
            }
            repaymentPicker.setPicker(repaymentRatios);
            repaymentPicker.setSelectOptions(repaymentIndex);
            repaymentPicker.show();
        } else if (view.getId() == binding.button.getId()) { // 执行计算
            // Modes 0 and 1 share calculateCommercial and differ only in the percent that
            // updateRates stored in currentPercent.
            if (loanMode == 0 || loanMode == 1) {
                calculateCommercial();
            } else if (loanMode == 2) {
                calculateMixed();
            }
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityCalcBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    /**
     * 根据年限和贷款类型更新利率
     */
    public void updateRates() {
        // Turns the chosen multipliers into annual percentages using fixed tier figures that
        // depend on loanMode and loanYears.
        double currentRate;
        if (loanMode == 0) { // 商贷
            // Mode 0 tiers: 1 year × 4.35, 2–5 years × 4.75, longer × 4.9; e.g. a multiplier of
            // 1.0 over 3 years gives 4.75%.
            if (loanYears == 1) {
                commercialPercent = baseRate * 4.35d;
            } else if (loanYears <= 5) {
                commercialPercent = baseRate * 4.75d;
            } else {
                commercialPercent = baseRate * 4.9d;
            }
            currentRate = commercialPercent;
            currentPercent = currentRate;
            rateText.setText(bankRate + "(" + MiscUtils.formatFourDecimals(currentPercent) + "%)");
        } else if (loanMode == 1) { // 公积金
            // Mode 1 has two tiers: up to 5 years × 2.75, longer × 3.25.
            if (loanYears <= 5) {
                fundPercent = baseRate * 2.75d;
            } else {
                fundPercent = baseRate * 3.25d;
            }
            currentRate = fundPercent;
            currentPercent = currentRate;
            rateText.setText(bankRate + "(" + MiscUtils.formatFourDecimals(currentPercent) + "%)");
        } else if (loanMode == 2) { // 组合
            // Mode 2 ignores baseRate and reads each part's multiplier by its own index. Its fund
            // part uses 2.75 for both 1 year and 2–5 years, and currentPercent and rateText stay
            // unchanged.
            double commercialBase = Double.parseDouble(rateValues.get(commercialRateIndex));
            double fundBase = Double.parseDouble(rateValues.get(fundRateIndex));
            if (loanYears == 1) {
                combinedCommercialPercent = commercialBase * 4.35d;
                combinedFundPercent = fundBase * 2.75d;
            } else if (loanYears > 1 && loanYears <= 5) {
                combinedCommercialPercent = commercialBase * 4.75d;
                combinedFundPercent = fundBase * 2.75d;
            } else {
                combinedCommercialPercent = commercialBase * 4.9d;
                combinedFundPercent = fundBase * 3.25d;
            }
            commercialRateText.setText(commercialRate + "(" + MiscUtils.formatFourDecimals(combinedCommercialPercent) + "%)");
            fundRateText.setText(fundRate + "(" + MiscUtils.formatFourDecimals(combinedFundPercent) + "%)");
        }
    }

    /**
     * 根据贷款类型更新布局显示
     */
    public void updateLayoutVisibility() {
        // Modes 0 and 1 show the bank-rate and ratio rows and the input layout for
        // calcMethodIndex. baseRate is re-read from bankRateIndex, so a multiplier left by a
        // combined-rate picker is replaced.
        if (loanMode == 0 || loanMode == 1) {
            bankRateLayout.setVisibility(View.VISIBLE);
            commercialLoanLayout.setVisibility(calcMethodIndex == 0 ? View.VISIBLE : View.GONE);
            fundLoanLayout.setVisibility(calcMethodIndex == 0 ? View.GONE : View.VISIBLE);
            combinedLoanLayout.setVisibility(View.GONE);
            repaymentLayout.setVisibility(View.VISIBLE);
            baseRate = Double.parseDouble(rateValues.get(bankRateIndex));
            updateRates();
        } else if (loanMode == 2) {
            bankRateLayout.setVisibility(View.GONE);
            commercialLoanLayout.setVisibility(View.GONE);
            fundLoanLayout.setVisibility(View.GONE);
            combinedLoanLayout.setVisibility(View.VISIBLE);
            repaymentLayout.setVisibility(View.GONE);
            // 默认商贷、公积金利率索引
            commercialRateIndex = 5;
            fundRateIndex = 5;
            commercialRate = rates.get(5);
            fundRate = rates.get(fundRateIndex);
            baseRate = Double.parseDouble(rateValues.get(5));
            updateRates();
        }
    }

    /**
     * 组合贷款计算（等额本息和等额本金）
     */
    public void computeMixed(int loanMonths, Double commercialLoan, Double commercialRate, Double fundLoan, Double fundRate) {
        // Computes both repayment methods for each part separately and adds them, caches the sums
        // in the mixed fields, then opens the popup on the first tab.
        KeyboardUtils.hideKeyboard(this);
        Logger.d(loanMonths + "\n" + commercialLoan + "\n" + commercialRate + "\n" + fundLoan + "\n" + fundRate);
        // 等额本息计算
        Double commercialEqualInterest = (commercialLoan * commercialRate * Math.pow(commercialRate + 1.0d, loanMonths)) / (Math.pow(commercialRate + 1.0d, loanMonths) - 1.0d);
        // Annuity payment M = P·r·(1+r)^n / ((1+r)^n − 1) and interest M·n − P, computed per part;
        // a monthly rate of 0 makes the formula 0/0, which is NaN.
        Double commercialInterest = (commercialEqualInterest * loanMonths) - commercialLoan;
        Double fundEqualInterest = ((fundLoan * fundRate) * Math.pow(fundRate + 1.0d, loanMonths)) / (Math.pow(fundRate + 1.0d, loanMonths) - 1.0d);
        Double fundInterest = (fundEqualInterest * loanMonths) - fundLoan;
        String totalMonthlyPayment = MiscUtils.formatTwoDecimals(commercialEqualInterest.doubleValue() + fundEqualInterest.doubleValue());
        // Interest is summed in yuan and converted to units of 10,000 before formatInteger and
        // parseInt, so the chart works with whole units.
        String totalInterest = MiscUtils.formatInteger((commercialInterest.doubleValue() + fundInterest.doubleValue()) / 10000.0d);
        mixedPaymentInterest = Integer.parseInt(totalInterest);
        mixedPaymentMonthly = totalMonthlyPayment;
        String log1 = "";
        if (AppConfig.enabled) {
            // The log text is built only when AppConfig.enabled is set; rates are shown back as
            // annual percents by multiplying by 12 × 100.
            log1 = "贷款类别：" + loanType + "\n贷款年限：" + loanTerm + "\n商贷金额：" + (commercialLoan / 10000.0d) + "万元\n商贷利率：" + (commercialRate * 12.0d * 100.0d) + "%\n公积金贷金额：" + (fundLoan / 10000.0d) + "万元\n公积金贷利率：" + (fundRate * 12.0d * 100.0d) + "%\n\n等额本息：\n月还款额：" + totalMonthlyPayment + "元\n利息总额：" + totalInterest + "元";
        }
        
        // 等额本金计算
        Double commercialFirstMonthly = (commercialLoan / loanMonths) + ((commercialLoan - 0.0d) * commercialRate);
        // Equal principal: the first payment is P/n + P·r, and total interest is the average of
        // the first and last payments times n minus P, which equals P·r·(n+1)/2.
        Double commercialTotalInterest = ((((commercialLoan / loanMonths) + (commercialLoan * commercialRate)) + ((commercialLoan / loanMonths) * (commercialRate + 1.0d))) / 2.0d) * loanMonths - commercialLoan;
        Double commercialDecrease = (commercialLoan / loanMonths) * commercialRate;
        Double fundFirstMonthly = (fundLoan / loanMonths) + ((fundLoan - 0.0d) * fundRate);
        Double fundTotalInterest = ((((fundLoan / loanMonths) + (fundLoan * fundRate)) + ((fundLoan / loanMonths) * (fundRate + 1.0d))) / 2.0d) * loanMonths - fundLoan;
        Double fundDecrease = (fundLoan / loanMonths) * fundRate;
        String totalFirstMonthly = MiscUtils.formatTwoDecimals(commercialFirstMonthly.doubleValue() + fundFirstMonthly.doubleValue());
        String totalPrincipalInterest = MiscUtils.formatInteger((commercialTotalInterest.doubleValue() + fundTotalInterest.doubleValue()) / 10000.0d);
        String totalDecrease = MiscUtils.formatTwoDecimals(commercialDecrease.doubleValue() + fundDecrease.doubleValue());
        mixedPrincipalInterest = Integer.parseInt(totalPrincipalInterest);
        mixedPrincipalFirstMonthly = totalFirstMonthly;
        mixedPrincipalDecrease = totalDecrease;
        String log2 = log1;
        if (AppConfig.enabled) {
            log2 = log1 + "\n\n贷款类别：" + loanType + "\n贷款年限：" + loanTerm + "\n商贷金额：" + (commercialLoan.doubleValue() / 10000.0d) + "万元\n商贷利率：" + (commercialRate.doubleValue() * 12.0d * 100.0d) + "%\n公积金贷金额：" + (fundLoan.doubleValue() / 10000.0d) + "万元\n公积金贷利率：" + (fundRate.doubleValue() * 12.0d * 100.0d) + "%\n\n等额本金：\n首月还款额：" + totalFirstMonthly + "元\n利息总额：" + totalPrincipalInterest + "元\n每月递减金额：" + totalDecrease + "元";
        }
        // Logs an empty string when AppConfig.enabled is false.
        Logger.d(log2);
        // Only the first-tab values are shown now; the equal-principal ones stay in the cache for
        // onSecondTabClick.
        showResult(mixedPaymentInterest, mixedPaymentMonthly, mixedPaymentExtra);
    }

    /**
     * 商贷或公积金贷款计算（等额本息和等额本金）
     */
    public void computeCommercial(Double loanAmount, int months, Double monthlyRate) {
        // Same two methods as computeMixed for a single loan, cached in the equal* fields before
        // the popup opens on the first tab.
        KeyboardUtils.hideKeyboard(this);
        
        // 等额本息计算
        double monthlyPayment = (loanAmount * monthlyRate * Math.pow(monthlyRate + 1.0d, months)) / (Math.pow(monthlyRate + 1.0d, months) - 1.0d);
        // Worked example: P 1,000,000, n 360 and r 0.0040833 give (1+r)^n ≈ 4.336, M ≈ 5,307.27
        // and interest ≈ 910,617, which formatInteger stores as 91 units of 10,000.
        double totalInterest = (monthlyPayment * months) - loanAmount;
        Logger.d("[等额本息]每月还款金额：" + MiscUtils.formatTwoDecimals(monthlyPayment) + "\n利息总额：" + totalInterest);
        equalPaymentInterest = Integer.parseInt(MiscUtils.formatInteger(totalInterest / 10000.0d));
        equalPaymentMonthly = MiscUtils.formatTwoDecimals(monthlyPayment);
        String log = "";
        if (AppConfig.enabled) {
            log = "贷款类别：" + loanType + "\n贷款年限：" + loanTerm + "\n计算方法：" + calcMethod + "\n贷款总额：" + (loanAmount / 10000.0d) + "万元\n银行利率：" + bankRate + "\t" + currentPercent + "%\n月还款额：" + MiscUtils.formatTwoDecimals(monthlyPayment) + "元\n利息总额：" + MiscUtils.formatTwoDecimals(totalInterest) + "元";
        }
        
        // 等额本金计算
        double firstMonthly = (loanAmount / months) + ((loanAmount - 0.0d) * monthlyRate);
        // Each month the principal part stays P/n, and the interest falls by that slice times r;
        // in the example the first payment is about 2,777.78 + 4,083.33 = 6,861.11 and the
        // decrease about 11.34.
        double monthlyDecrease = (loanAmount / months) * monthlyRate;
        // In the example this gives 4,083.33 × 361 / 2 ≈ 737,042, about 73.7 units of 10,000
        // before formatInteger.
        double principalInterest = (((((loanAmount / months) + (loanAmount * monthlyRate)) + ((loanAmount / months) * (monthlyRate + 1.0d))) / 2.0d) * months) - loanAmount;
        Logger.d("[等额本金]第1月还款金额：" + MiscUtils.formatTwoDecimals(firstMonthly) + "每月月供递减额：" + monthlyDecrease);
        equalPrincipalInterest = Integer.parseInt(MiscUtils.formatInteger(principalInterest / 10000.0d));
        equalPrincipalFirstMonthly = MiscUtils.formatTwoDecimals(firstMonthly);
        equalPrincipalDecrease = MiscUtils.formatTwoDecimals(monthlyDecrease);
        String log2 = log;
        if (AppConfig.enabled) {
            log2 = log + "\n\n贷款类别：" + loanType + "\n贷款年限：" + loanTerm + "\n计算方法：" + calcMethod + "\n单价：" + unitPriceInput.getText().toString() + "元/㎡\n面积：" + areaInput.getText().toString() + "㎡\n贷款总额：" + (loanAmount / 10000.0d) + "万元\n银行利率：" + bankRate + "\t" + currentPercent + "%\n月还款额：" + MiscUtils.formatTwoDecimals(firstMonthly) + "元\n利息总额：" + MiscUtils.formatTwoDecimals(principalInterest) + "元\n每月月供递减额：" + MiscUtils.formatTwoDecimals(monthlyDecrease) + "元";
        }
        Logger.d(log2);
        // The popup opens on the first tab with equalPaymentExtra, which never holds text, so the
        // decrease row stays hidden until the second tab.
        showResult(equalPaymentInterest, equalPaymentMonthly, equalPaymentExtra);
    }
}
