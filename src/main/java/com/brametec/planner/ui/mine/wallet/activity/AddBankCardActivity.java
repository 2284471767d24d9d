/*
 * Collects a cardholder name, a card number and a branch-bank choice, then asks the presenter to
 * bind the card. Once the card number reaches 16 characters a lookup runs, and its result arrives
 * in showBankCardInfo. That method matches the returned bank name against the loaded logo list to
 * pick bankId and show the recognised-card panel. The province, city and branch pickers form a
 * chain: a new province fetches its cities and clears the city and branch choices, and a city
 * fetches its branches. Presenter callbacks fill the shared lists, and updateSubmitButton runs
 * after each name, bank-name or card-state change to enable or disable submission.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityAddBankCardBinding;
import app.image.ImageLoader;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.BankCardInfoBean;
import com.brametec.planner.ui.mine.bean.BankLogoBean;
import com.brametec.planner.ui.mine.bean.ParamBean;
import app.ui.mine.presenter.BankCardPresenter;
import app.mine.wallet.view.BankCardBindView;
import app.util.ChineseOnlyWatcher;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import com.brametec.planner.widget.CardEditText;

import java.util.ArrayList;
import java.util.List;

public class AddBankCardActivity extends BaseActivity<BankCardBindView, BankCardPresenter>
    implements BankCardBindView {

    public ActivityAddBankCardBinding binding;

    public EditText nameEditText;
    public CardEditText cardNumberEditText;

    public EditText bankEditText;
    public ImageView bankIconView;
    public TextView bankNameView;
    public TextView cardDescView;
    public Button submitButton;

    /**
     * Filled by showBankLogos and searched by showBankCardInfo to turn a recognised bank name into
     * bankId; its last entry is the fallback when no title matches.
     */
    public final List<BankLogoBean> bankLogoList = new ArrayList<>();
    public final List<ParamBean> provinceList = new ArrayList<>();
    /**
     * -1 means no province chosen yet; the picker result is compared with it so picking the same
     * province again does nothing.
     */
    public int provinceIndex = -1;
    public final List<ParamBean> cityList = new ArrayList<>();
    public int cityIndex = -1;
    public final List<ParamBean> bankList = new ArrayList<>();
    /**
     * Reset to 0 whenever the province or city changes, so the branch picker opens on its first
     * row.
     */
    public int bankPickerIndex;

    public String realName;
    public String provinceId;
    public String cityId;
    /**
     * Set only from the logo list in showBankCardInfo, then passed to both loadBanks and
     * bindBankCard.
     */
    public String bankId;
    public String bankName;
    /**
     * Starts empty rather than null so the length checks in updateSubmitButton and
     * onCardNumberChanged work before any input.
     */
    public String cardNumber = "";

    /**
     * True after a successful lookup; until resetBankInfo clears it, later lookup results are
     * ignored, and submission needs it.
     */
    public boolean bankInfoLoaded = false;

    /**
     * 0 = province, 1 = city, 2 = branch; set in onClick before a picker is shown, because all
     * three pickers share pickerListener and it reads this to know which list options1 indexes.
     */
    public int pickerMode;
    public String tipText;
    public PopupWindow tipPopup;

    /**
     * Expected card length from the lookup; it stays 0 until the first success, so every ">=
     * cardLength" check passes until then.
     */
    public int cardLength;

    public OptionsPickerView<ParamBean> provincePicker;
    public OptionsPickerView<ParamBean> cityPicker;
    public OptionsPickerView<ParamBean> bankPicker;

    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stored on every keystroke so updateSubmitButton sees the current name.
            realName = s.toString();
            updateSubmitButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    public OnOptionsSelectListener pickerListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            switch (pickerMode) {
                case 0:
                    // Runs only for a different province; the city and branch state below is
                    // cleared because it belonged to the old province.
                    if (provinceIndex != options1) {
                        provinceIndex = options1;
                        provinceId = provinceList.get(provinceIndex).getId();
                        binding.textView4.setText(provinceList.get(provinceIndex).getTitle());

                        // The progress dialog is dismissed by showCityParams when the cities
                        // arrive.
                        showProgress("");
                        presenter.loadCities(provinceId);

                        cityList.clear();
                        cityId = null;
                        cityIndex = -1;
                        binding.textView3.setText("");

                        bankList.clear();
                        bankPickerIndex = 0;
                        bankEditText.setText("");
                    }
                    break;
                case 1:
                    if (cityIndex != options1) {
                        cityIndex = options1;
                        cityId = cityList.get(cityIndex).getId();
                        binding.textView3.setText(cityList.get(cityIndex).getTitle());

                        showProgress("");
                        // The branch query combines the bankId from the card lookup with the
                        // chosen province and city.
                        presenter.loadBanks(bankId, provinceId, cityId);

                        bankList.clear();
                        bankPickerIndex = 0;
                        bankEditText.setText("");
                    }
                    break;
                case 2:
                    // Setting the edit text fires bankNameWatcher, which updates bankName and the
                    // submit button.
                    bankPickerIndex = options1;
                    bankEditText.setText(bankList.get(bankPickerIndex).getTitle());
                    break;
            }
        }
    };
    public TextWatcher bankNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Handled in afterTextChanged, so programmatic setText calls also update bankName; for
            // example, setText("") after a province change empties bankName and disables submit.
            bankName = s.toString();
            updateSubmitButton();
        }
    };

    @Override
    public ViewBinding getViewBinding() {
        // binding must be assigned here because initView reads its views.
        binding = ActivityAddBankCardBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(R.string.bank_add);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClicked);

        nameEditText = binding.editText2;
        cardNumberEditText = binding.cardEditText;
        bankEditText = binding.editText;
        bankIconView = binding.imageView;
        bankNameView = binding.textView;
        cardDescView = binding.textView2;
        submitButton = binding.button;

        // TextWatchers run in the order they were added, so this one sees each change before
        // nameWatcher.
        nameEditText.addTextChangedListener(new ChineseOnlyWatcher(nameEditText));
        nameEditText.addTextChangedListener(nameWatcher);
        bankEditText.addTextChangedListener(bankNameWatcher);

        binding.textView5.setOnClickListener(this::onClick);
        binding.linearLayout3.setOnClickListener(this::onClick);
        binding.linearLayout.setOnClickListener(this::onClick);
        binding.linearLayout2.setOnClickListener(this::onClick);
        submitButton.setOnClickListener(this::onClick);

        // Every card-number change goes to onCardNumberChanged, which decides when to query.
        cardNumberEditText.setTextChangeListener(this::onCardNumberChanged);
    }

    @Override
    public BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    public void initData() {
        // When a name is passed in the "real_name" extra, the field is filled and locked, and
        // focus moves to the card number.
        final String passedName = getIntent().getStringExtra("real_name");
        if (!TextUtils.isEmpty(passedName)) {
            nameEditText.setText(passedName);
            nameEditText.setEnabled(false);

            cardNumberEditText.requestFocus();
        } else {
            nameEditText.requestFocus();
        }

        // Results come back asynchronously through the show* callbacks below.
        presenter.loadBankLogos();
        presenter.loadSupportBanks();
        presenter.loadProvinces();

        showSuccessView();
    }

    public final void onClick(View view) {
        // The keyboard is hidden first on every handled click so it does not cover the picker or
        // popup.
        KeyboardUtils.hideKeyboard(this);
        if (view.getId() == 2131298976) {
            showTipPopup();
        } else if (view.getId() == R.id.linearLayout3) {
            // The province picker needs a card number; with no provinces loaded yet the click is
            // ignored without a message.
            if (TextUtils.isEmpty(cardNumberEditText.getText())) {
                showInfoToast("请输入银行卡卡号");
                return;
            }
            if (provinceList.isEmpty()) {
                return;
            }
            pickerMode = 0;
            // Each picker is built once and reused; setPicker reloads its data on every open so it
            // shows the current list.
            if (provincePicker == null) {
                provincePicker = createPicker("选择省份");
            }
            provincePicker.setPicker(provinceList);
            provincePicker.setSelectOptions(provinceIndex);
            provincePicker.show();
        } else if (view.getId() == 2131297378) {
            if (TextUtils.isEmpty(provinceId)) {
                showInfoToast("请先选择省份");
                return;
            }
            if (cityList.isEmpty()) {
                return;
            }
            pickerMode = 1;
            if (cityPicker == null) {
                cityPicker = createPicker("选择城市");
            }
            cityPicker.setPicker(cityList);
            cityPicker.setSelectOptions(cityIndex);
            cityPicker.show();
        } else if (view.getId() == 2131297443) {
            // The branch picker needs both a province and a city chosen first.
            if (TextUtils.isEmpty(provinceId)) {
                showInfoToast("请先选择省份");
                return;
            }
            if (TextUtils.isEmpty(cityId)) {
                showInfoToast("请先选择城市");
                return;
            }
            if (bankList == null || bankList.isEmpty()) {
                showInfoToast("没有开户行数据");
                return;
            }
            pickerMode = 2;
            if (bankPicker == null) {
                bankPicker = createPicker("选择开户行");
            }
            bankPicker.setPicker(bankList);
            bankPicker.setSelectOptions(bankPickerIndex);
            bankPicker.show();
        } else if (view.getId() == 2131296400) {
            // Submission needs a recognised card; the button is normally disabled otherwise, so
            // this toast is a second check.
            if (bankInfoLoaded) {
                // 上传数据
                showProgress("");
                presenter.bindBankCard(realName, cardNumber, bankId, bankName);
            } else {
                showInfoToast("卡号信息有误，请输入正确的卡号");
            }
        }
    }

    /**
     * Only the title differs between pickers; all share pickerListener, which dispatches on
     * pickerMode.
     */
    public final OptionsPickerView<ParamBean> createPicker(String title) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, pickerListener);
        builder.setTitleText(title);
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(2.0F);
        builder.setSubmitColor(ResUtils.getColor(R.color.color_accent));
        builder.setCancelColor(Color.GRAY);
        return builder.build();
    }

    @Override
    public void setBindResult(boolean success) {
        // The dialog is dismissed on both outcomes; on failure nothing else happens here and the
        // screen stays open.
        dismissProgressDialog();

        if (success) {
            showInfoToast("添加成功");
            // Result code 1 tells the caller a card was added.
            setResult(1, new Intent());
            finish();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Kept as the text for the tip popup.
        tipText = message;
    }

    @Override
    public void showBankCardParams(List<ParamBean> data) {
        dismissProgressDialog();
        // A null or empty reply keeps the previous list instead of wiping it.
        if (data != null && !data.isEmpty()) {
            provinceList.clear();
            provinceList.addAll(data);
        }
    }

    @Override
    public void showBankParams(List<ParamBean> data) {
        dismissProgressDialog();
        if (data != null && !data.isEmpty()) {
            bankList.clear();
            bankList.addAll(data);
        }
    }

    @Override
    public void showBankCardInfo(BankCardInfoBean.DataDTO data, String message) {
        if (data != null) {
            // Once a card is recognised, later successful lookups (one per extra digit) are
            // skipped until resetBankInfo runs.
            if (bankInfoLoaded) {
                return;
            }
            bankInfoLoaded = true;

            cardLength = data.getCardlength();
            bankId = null;

            // With no logos loaded yet, nothing is shown and bankId stays null, though
            // bankInfoLoaded is already true.
            if (!bankLogoList.isEmpty()) {
                for (BankLogoBean item : bankLogoList) {
                    // A substring match: a logo titled "X Bank Ltd" matches the bank name "X
                    // Bank". The first match wins.
                    if (item.getTitle().contains(data.getBankname())) {
                        bankId = item.getId();
                        ImageLoader.loadImage(this, item.getIcon(), bankIconView);
                        bankNameView.setText(data.getBankname());
                        cardDescView.setText(data.getCarddesc());
                        binding.constraintLayout.setVisibility(View.VISIBLE);
                        updateSubmitButton();
                        break;
                    }
                }
                // No title matched, so the last logo entry supplies the id and icon while the
                // panel still shows the returned name.
                if (TextUtils.isEmpty(bankId)) {
                    BankLogoBean item = bankLogoList.get(bankLogoList.size() - 1);
                    bankId = item.getId();
                    ImageLoader.loadImage(this, item.getIcon(), bankIconView);
                    bankNameView.setText(data.getBankname());
                    cardDescView.setText(data.getCarddesc());
                    binding.constraintLayout.setVisibility(View.VISIBLE);
                    updateSubmitButton();
                }
            }
        } else {
            if (bankInfoLoaded) {
                // 已识别的卡号被修改后查询失败，重置银行卡信息
                resetBankInfo();
            } else {
                // Before any success cardLength is 0, and a query only runs at 16+ characters, so
                // any failed query shows its message.
                if (cardNumber.length() >= cardLength) {
                    showInfoToast(message);
                }
            }
        }
    }

    private void onCardNumberChanged(String s) {
        // Compared with the previous cardNumber before it is overwritten. Example: after a
        // recognised 19-digit number, deleting one digit gives 18 < 19, so the info resets, and
        // since 18 >= 16 a new query starts.
        if (bankInfoLoaded && s.length() < cardNumber.length()) {
            resetBankInfo();
        }
        cardNumber = s;
        // Queries on every change at 16 or more characters, including each digit typed after that.
        if (s.length() >= 16) {
            presenter.queryBankCard(s);
        }
    }

    /**
     * bankId and cardLength keep their values; only the recognised-card flag, panel and submit
     * state are reset.
     */
    public final void resetBankInfo() {
        bankInfoLoaded = false;
        updateSubmitButton();
        // Resource id 0 clears the icon.
        bankIconView.setImageResource(0);
        bankNameView.setText("");
        cardDescView.setText("");
        binding.constraintLayout.setVisibility(View.GONE);
    }

    private void onBackClicked(View view) {
        finish();
    }

    public final void showTipPopup() {
        // Built once on the first tap; the message text is set at that point.
        if (tipPopup == null) {
            ConstraintLayout parent = new ConstraintLayout(this);
            View contentView = View.inflate(App.getAppContext(), R.layout.layout_popup_wallet_card_tip, parent);
            TextView textView = contentView.findViewById(R.id.textView);
            textView.setText(tipText);

            tipPopup = new PopupWindow(contentView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
            // A background drawable together with outside-touchable lets a tap outside close the
            // popup.
            tipPopup.setBackgroundDrawable(new ColorDrawable());
            tipPopup.setOutsideTouchable(true);
            // Undoes the 0.8 dimming applied below when the popup is closed.
            tipPopup.setOnDismissListener(this::restoreWindowAlpha);
        }
        tipPopup.showAsDropDown(binding.textView5);
        setWindowAlpha(0.8f);
    }

    private void restoreWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    public void updateSubmitButton() {
        // All four must hold. Example: with a name, a recognised card of length 19, 19 digits
        // typed and a branch chosen, submit is enabled; deleting a digit runs resetBankInfo and
        // disables it.
        if (!TextUtils.isEmpty(realName)
            && bankInfoLoaded
            && cardNumber.length() >= cardLength
            && !TextUtils.isEmpty(bankName)) {
            submitButton.setTextColor(ResUtils.getColor(R.color.white));
            submitButton.setEnabled(true);
        } else {
            submitButton.setTextColor(ResUtils.getColor(R.color.color_checked));
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void showBankLogos(List<BankLogoBean> data) {
        // Unlike the other callbacks, an empty list is accepted here and replaces the logos.
        if (data != null) {
            bankLogoList.clear();
            bankLogoList.addAll(data);
        }
    }

    @Override
    public void showCityParams(List<ParamBean> data) {
        dismissProgressDialog();
        if (data != null && !data.isEmpty()) {
            cityList.clear();
            cityList.addAll(data);
        }
    }
}
