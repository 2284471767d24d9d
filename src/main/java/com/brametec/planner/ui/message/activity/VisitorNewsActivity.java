/*
 * Shows four visitor-message categories, each with an unread badge and latest time, and opens the
 * visitor record screen for the chosen category. initData reads the VIP flags and asks the
 * presenter for counts; showVisitList parses each count, shows or hides its badge and stores the
 * number. Tapping a row whose badge is visible hides it, tells the presenter to mark that category
 * read and posts event 177 with the stored count before navigating. The first row opens only when
 * at least one of the four VIP flags is set; otherwise the VIP purchase dialog appears.
 */
package com.brametec.planner.ui.message.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityVisitorNewsBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.message.bean.VisitListBean;
import com.brametec.planner.ui.message.presenter.VisitorNewsPresenter;
import com.brametec.planner.ui.mine.activity.VisitorRecordActivity;
import com.brametec.planner.ui.mine.wallet.activity.OpenVipActivity;

import app.ui.view.message.VisitView;
import app.util.SharedPrefsUtils;
import app.util.ResUtils;

import org.greenrobot.eventbus.EventBus;

public class VisitorNewsActivity extends BaseActivity<VisitView, VisitorNewsPresenter> implements VisitView {
    public ActivityVisitorNewsBinding binding;
    /**
     * Badge views as assigned in initView: textView4 for business cards, textView1 for posters,
     * textView6 for red packets and textView8 for articles.
     */
    public TextView textView6, textView1, textView4, textView8;
    /**
     * Last parsed unread count per category, posted with event 177 when its badge is cleared; each
     * keeps its previous value when a later count is empty.
     */
    public int businessCardMessage, posterMessage, redPacketMessage, articleMessage;
    /**
     * Filled from shared preferences in initData; setOnClick unlocks the first row when any one of
     * them is true.
     */
    public boolean teamVip, normalVip, serviceVip, clientVip;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityVisitorNewsBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public VisitorNewsPresenter createPresenter() {
        return new VisitorNewsPresenter(this);
    }

    @Override
    public void initView() {
        textView6 = binding.seventhText;
        textView1 = binding.fifthText;
        textView4 = binding.firstText;
        textView8 = binding.thirdText;

        // All five clickable views share setOnClick, which tells them apart by view id.
        binding.fourthRow.setOnClickListener(this::setOnClick);
        binding.thirdRow.setOnClickListener(this::setOnClick);
        binding.firstRow.setOnClickListener(this::setOnClick);
        binding.secondRow.setOnClickListener(this::setOnClick);
        binding.toolbar.firstLayout.setOnClickListener(this::setOnClick);
        binding.toolbar.subtitleView.setText(ResUtils.getString(R.string.visitor_title));
    }

    @Override
    public void showVisitList(VisitListBean bean) {
        // The success view is shown even for a null bean, which then leaves every badge and time
        // unchanged.
        showSuccessView();
        if (bean != null) {
            VisitListBean.BusinessCardMessageBean businessCard = bean.getBusiness_card_message();
            if (businessCard != null) {
                // A count is parsed only when non-empty, so an empty count leaves the badge as it
                // was while the time is still written. A count of "3" shows the badge, and "0"
                // hides it.
                if (!TextUtils.isEmpty(businessCard.getMessage_num())) {
                    businessCardMessage = Integer.parseInt(businessCard.getMessage_num());
                    if (businessCardMessage > 0)
                        textView4.setVisibility(View.VISIBLE);
                    else
                        textView4.setVisibility(View.GONE);
                }
                binding.secondText.setText(businessCard.getTime());
            }
            VisitListBean.PosterMessageBean poster = bean.getPoster_message();
            if (poster != null) {
                if (!TextUtils.isEmpty(poster.getMessage_num())) {
                    posterMessage = Integer.parseInt(poster.getMessage_num());
                    if (posterMessage > 0)
                        textView1.setVisibility(View.VISIBLE);
                    else
                        textView1.setVisibility(View.GONE);
                }
                binding.sixthText.setText(poster.getTime());
            }
            VisitListBean.RedPacketMessageBean redPacket = bean.getRed_packet_message();
            if (redPacket != null) {
                if (!TextUtils.isEmpty(redPacket.getMessage_num())) {
                    redPacketMessage = Integer.parseInt(redPacket.getMessage_num());
                    if (redPacketMessage > 0)
                        textView6.setVisibility(View.VISIBLE);
                    else
                        textView6.setVisibility(View.GONE);
                }
                binding.eighthText.setText(redPacket.getTime());
            }
            VisitListBean.ArticleMessageBean article = bean.getArticle_message();
            if (article != null) {
                if (!TextUtils.isEmpty(article.getMessage_num())) {
                    articleMessage = Integer.parseInt(article.getMessage_num());
                    if (articleMessage > 0)
                        textView8.setVisibility(View.VISIBLE);
                    else
                        textView8.setVisibility(View.GONE);
                }
                binding.fourthText.setText(article.getTime());
            }
        }
    }

    @Override
    public void initData() {
        // teamVip is read from vip_enable and normalVip from t_vip_enable; setOnClick checks all
        // four together.
        teamVip = SharedPrefsUtils.getBoolean2("vip_enable", false);
        normalVip = SharedPrefsUtils.getBoolean2("t_vip_enable", false);
        serviceVip = SharedPrefsUtils.getBoolean2("s_vip_enable", false);
        clientVip = SharedPrefsUtils.getBoolean2("c_vip_enable", false);
        // Counts load after the flags are read, though the flags are only used on click.
        presenter.loadVisitorMessages();
    }

    public void setOnClick(View v) {
        // Each row maps to a read-marking category and a visitor_tag for the record screen: first
        // row 301 and 3, second 302 and 1, third 303 and 2, fourth 304 and 4.
        if (v.getId() == R.id.firstRow) {
            // This row is only open to VIP users
            if (!clientVip && !serviceVip && !teamVip && !normalVip) {
                showCustomDialog(ResUtils.getString(R.string.vip_open_msg_2),
                        "开通", R.color.normal_blue, "再想想", ((dialog, which) -> onOpenVipClick(dialog, which)));
                return;
            }
            // Read marking and event 177 happen only while the badge is showing, so a second tap
            // navigates without posting the count again.
            if (textView6.getVisibility() == View.VISIBLE) {
                textView6.setVisibility(View.GONE);
                presenter.markVisitorMessageRead("301");
                EventBus.getDefault().post(new MessageEvent(177, redPacketMessage));
            }
            // Navigation happens whether or not the badge was visible.
            startActivity(new Intent(VisitorNewsActivity.this, VisitorRecordActivity.class).putExtra("visitor_tag", "3"));
        } else if (v.getId() == R.id.secondRow) {
            if (textView1.getVisibility() == View.VISIBLE) {
                textView1.setVisibility(View.GONE);
                presenter.markVisitorMessageRead("302");
                EventBus.getDefault().post(new MessageEvent(177, posterMessage));
            }
            startActivity(new Intent(VisitorNewsActivity.this, VisitorRecordActivity.class).putExtra("visitor_tag", "1"));
        } else if (v.getId() == R.id.thirdRow) {
            if (textView4.getVisibility() == View.VISIBLE) {
                textView4.setVisibility(View.GONE);
                presenter.markVisitorMessageRead("303");
                EventBus.getDefault().post(new MessageEvent(177, businessCardMessage));
            }
            startActivity(new Intent(VisitorNewsActivity.this, VisitorRecordActivity.class).putExtra("visitor_tag", "2"));
        } else if (v.getId() == R.id.fourthRow) {
            if (textView8.getVisibility() == View.VISIBLE) {
                textView8.setVisibility(View.GONE);
                presenter.markVisitorMessageRead("304");
                EventBus.getDefault().post(new MessageEvent(177, articleMessage));
            }
            startActivity(new Intent(VisitorNewsActivity.this, VisitorRecordActivity.class).putExtra("visitor_tag", "4"));
        } else if (v.getId() == R.id.firstLayout) {
            finish();
        }
    }

    private void onOpenVipClick(DialogInterface dialog, int which) {
        // Passes the stored VIP status and validity strings to the purchase screen, each
        // defaulting to an empty string when nothing is stored.
        startActivity(new Intent(VisitorNewsActivity.this, OpenVipActivity.class)
                .putExtra("is_vip", SharedPrefsUtils.getString2("is_vip", ""))
                .putExtra("vip_valid_date", SharedPrefsUtils.getString2("vip_valid_date", "")));
    }

    @Override
    public void onRetry(@NonNull View v) {
        super.onRetry(v);
        // Reloads the counts after the base class has handled the retry view.
        presenter.loadVisitorMessages();
    }
}
