/*
 * Displays a client's intention and personal details and tracks whether the required fields are
 * filled. initData reads the client id and asks the presenter for both records. The presenter
 * answers through showIntentDate and showInfoDate, which fill each text view with a value, joined
 * code titles, or "--". Each section opens an edit screen through an activity-result launcher, and
 * a RESULT_OK return requests only that record again. The launchers are registered in initEarly
 * because registerForActivityResult fails once the fragment has started.
 */
package com.brametec.planner.ui.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.databinding.FragmentClientInfoBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.client.activity.ClientInfoUpdateActivity;
import com.brametec.planner.ui.client.activity.IntentionUpdateActivity;
import com.brametec.planner.ui.client.bean.InfoDateBean;
import com.brametec.planner.ui.client.bean.IntentDateBean;
import com.brametec.planner.ui.client.presenter.ClientInfoShowPresenter;

import app.client.view.DateView;

import java.util.List;

public class ClientInfoFragment extends BaseFragment<DateView, ClientInfoShowPresenter> implements DateView {
    public FragmentClientInfoBinding binding;
    public ActivityResultLauncher<Intent> infoLauncher;
    public ActivityResultLauncher<Intent> intentLauncher;
    /**
     * The last records shown, kept so each edit screen opens with the current values.
     */
    public IntentDateBean intentDate;
    public InfoDateBean infoDate;
    public String clientId;
    @Override
    public ViewBinding getViewBinding() {
        binding = FragmentClientInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public ClientInfoShowPresenter createPresenter() {
        return new ClientInfoShowPresenter(getContext());
    }

    @Override
    public void initView(View view) {
        binding.infoText2.setOnClickListener(this::openIntentionUpdate);
        binding.infoText1.setOnClickListener(this::openInfoUpdate);
    }
    @Override
    public void initEarly() {
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onIntentResult);
        infoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onInfoResult);
    }
    @Override
    public void initData() {
        showContent();
       // Without arguments clientId stays null, and both requests still go out with it.
       if (getArguments()!=null){
           clientId = getArguments().getString("client_id");
       }
        presenter.requestIntentionDate(clientId);
        presenter.requestInfoDate(clientId);
    }
    /**
     * showInfoDate sets infoFilled and showIntentDate sets sourceFilled. isComplete is true only
     * after both have run and found their fields filled.
     */
    public boolean infoFilled;
    public boolean sourceFilled;
    private void onIntentResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            presenter.requestIntentionDate(clientId);
        }
    }
    private void onInfoResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            presenter.requestInfoDate(clientId);
        }
    }
    @Override
    public void showIntentDate(IntentDateBean intentDate) {
        // The optional listener hears about new intention data before the views are filled.
        if (listener != null) {
            listener.onIntentDateChanged(intentDate);
        }
        this.intentDate = intentDate;
        setTextOrDash(binding.infoText23,intentDate.getPayment());
        setTextOrDash(binding.infoText3,intentDate.getArea());
        setTextOrDash(binding.infoText19,intentDate.getIntention_houses());
        setCodeListText(binding.infoText11,intentDate.getSource());
        // On this side only the source field decides completeness. infoText24 is visible exactly
        // while source is null or empty.
        if (intentDate.getSource()!=null&&!intentDate.getSource().isEmpty()){
            sourceFilled = true;
            binding.infoText24.setVisibility(View.GONE);
        }else{
            sourceFilled = false;
            binding.infoText24.setVisibility(View.VISIBLE);
        }
        setCodeListText(binding.infoText4,intentDate.getTotal_price());
        setCodeListText(binding.infoText15,intentDate.getFloor());
        setCodeListText(binding.infoText17,intentDate.getHouse_type());
        setCodeListText(binding.infoText5,intentDate.getUse());
        setCodeListText(binding.infoText16,intentDate.getMold());
        setCodeListText(binding.infoText18,intentDate.getAcreage());
        setCodeListText(binding.infoText12,intentDate.getFocus());
        setCodeListText(binding.infoText26,intentDate.getResistance());
    }

    /**
     * Joins the titles with single spaces and no trailing space. For example, titles A, B and C
     * give "A B C", and an empty list gives an empty string.
     */
    public final String joinCodeTitles(List<IntentDateBean.CodeBean> items) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i != items.size() - 1) {
                builder.append(items.get(i).getTitle()).append(" ");
            } else {
                builder.append(items.get(i).getTitle());
            }
        }
        return builder.toString();
    }

    /**
     * A null or empty list shows "--". showInfoDate later reads that text back to judge
     * completeness.
     */
    public final void setCodeListText(TextView textView, List<IntentDateBean.CodeBean> items) {
        if (items != null && !items.isEmpty()) {
            textView.setText(joinCodeTitles(items));
        } else {
            textView.setText("--");
        }
    }

    public final void setTextOrDash(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        } else {
            textView.setText("--");
        }
    }
    public boolean isComplete(){
        return sourceFilled&&infoFilled;
    }
    @Override
    public void showInfoDate(InfoDateBean infoDate) {
        this.infoDate = infoDate;
        // Sex code "0" picks one label and any other non-empty code picks the other. An empty code
        // shows "--".
        if (!TextUtils.isEmpty(infoDate.getSex())) {
            setTextOrDash(binding.infoText8, "0".equals(infoDate.getSex()) ? "女" : "男");
        } else {
            binding.infoText8.setText("--");
        }

        setTextOrDash(binding.infoText9,infoDate.getId_card());
        setTextOrDash(binding.infoText21,infoDate.getLive_area());
        setTextOrDash(binding.infoText28,infoDate.getWork_area());
        setCodeListText(binding.infoText6,infoDate.getAge_group());
        // Only "1" reads as yes, and any other non-empty value reads as no.
        if (!TextUtils.isEmpty(infoDate.getHas_social_security())) {
            binding.infoText10.setText("1".equals(infoDate.getHas_social_security()) ? "是" : "否");
        } else {
            binding.infoText10.setText("--");
        }
        setCodeListText(binding.infoText7,infoDate.getEducation());
        setCodeListText(binding.infoText22,infoDate.getMarital_status());
        setCodeListText(binding.infoText14,infoDate.getFamily_member());
        setCodeListText(binding.infoText20,infoDate.getJob_position());
        setCodeListText(binding.infoText13,infoDate.getFamily_income());
        setCodeListText(binding.infoText27,infoDate.getTrade_times());
        // Completeness is read back from the views. If sex, social security, live area, trade
        // times or age group shows "--", the section counts as unfilled and infoText25 is shown. A
        // value that is literally "--" also counts as missing.
        if ("--".contentEquals(binding.infoText8.getText())||"--".contentEquals(binding.infoText10.getText())
                ||"--".contentEquals(binding.infoText21.getText())||"--".contentEquals(binding.infoText27.getText())
                ||"--".contentEquals(binding.infoText6.getText())){
            infoFilled = false;
            binding.infoText25.setVisibility(View.VISIBLE);
        }else {
            infoFilled = true;
            binding.infoText25.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the last shown intention record to the edit screen. It is null before the first
     * reply.
     */
    private void openIntentionUpdate(View view) {
        intentLauncher.launch(new Intent(getContext(), IntentionUpdateActivity.class)
                .putExtra("client_id", clientId)
                .putExtra("mIntentDateBean", intentDate));
    }
    private void openInfoUpdate(View view) {
        infoLauncher.launch(new Intent(getContext(), ClientInfoUpdateActivity.class)
                .putExtra("client_id", clientId)
                .putExtra("mInfoDateBean", infoDate));
    }

    /**
     * Lets a host react to new intention data. showIntentDate is its only caller.
     */
    public interface ClientInfoChangeListener {
        void onIntentDateChanged(IntentDateBean intentDate);
    }

    public ClientInfoChangeListener listener;

    public void setChangeListener(ClientInfoChangeListener listener) {
        this.listener = listener;
    }

}
