/*
 * Fills the feature tab of a property with sales commission, commission rewards, follow-up time
 * limits, recent news and surrounding-amenity texts. It has no presenter and sends no request: the
 * detail arrives as a sticky EventBus MessageEvent whose what is 128, and onMessageEvent passes
 * its value to fillData. getViewBinding must run before initView, because initView takes its views
 * from the stored binding, and initData builds both adapters before it registers for events. The
 * sales block is refreshed on every delivery, but the news list and amenity texts are filled only
 * from the first non-null detail. Tapping the more text opens the news activity for the stored
 * house id.
 */
package com.brametec.planner.ui.house.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.databinding.FragmentHouseFeatureBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.house.activity.HouseDynamicActivity;
import com.brametec.planner.ui.house.adapter.AwardAdapter;
import com.brametec.planner.ui.house.adapter.DynamicAdapter;
import com.brametec.planner.ui.house.bean.DynamicBean;
import com.brametec.planner.ui.house.bean.HouseDetailBean;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HouseFeatureFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    public FragmentHouseFeatureBinding binding;

    /**
     * 楼盘ID
     */
    public String houseId;
    /**
     * 楼盘信息
     */
    public HouseDetailBean houseDetail;

    /**
     * Backing list of awardAdapter; fillData clears and refills it in place so the adapter keeps
     * seeing the same list.
     */
    public final List<String> commissionRewards = new ArrayList<>();
    /**
     * 客服佣金
     */
    public LinearLayout commissionLayout;
    public TextView commissionText;
    public LinearLayout limitLayout;
    /**
     * 佣金奖励
     */
    public RecyclerView awardRecycler;
    /**
     * 跟进时限
     */
    public TextView limitText;
    public AwardAdapter awardAdapter;

    /* ***************** 楼盘动态 ******************* */
    public final List<DynamicBean.DynamicListBean> dynamicList = new ArrayList<>();
    public LinearLayout dynamicLayout;
    public RecyclerView dynamicRecycler;
    public TextView dynamicMoreText;
    public DynamicAdapter dynamicAdapter;


    @Override
    public BasePresenter<BaseView> createPresenter() {
        // Null presenter: this tab's data comes from the event, not from a request made here.
        return null;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // Only read when opening the news activity; it stays null if the fragment has no
            // arguments.
            houseId = getArguments().getString("house_id");
        }
        awardAdapter = new AwardAdapter(commissionRewards);
        awardRecycler.setAdapter(awardAdapter);
        dynamicMoreText.setOnClickListener(this::openDynamicActivity);
        // The adapter is built over dynamicList, so fillData updates the rows by changing that
        // list and notifying.
        dynamicAdapter = new DynamicAdapter(getContext(), dynamicList, false);
        dynamicRecycler.setAdapter(dynamicAdapter);
        // Content is shown before any detail arrives; fillData later switches to loading and then
        // back to content, or to the empty state on a null detail.
        showContent();
        // Registered only now: a sticky detail is delivered at once and fillData needs the adapters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(View view) {
        commissionLayout = binding.k;
        commissionText = binding.x;
        limitLayout = binding.j;
        awardRecycler = binding.m;
        limitText = binding.w;
        dynamicLayout = binding.b;
        dynamicRecycler = binding.l;
        dynamicMoreText = binding.n;

        // Both lists stack their rows vertically.
        awardRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        dynamicRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Called with the event's value; a null detail shows the empty state and leaves
     * this.houseDetail unchanged.
     */
    public final void fillData(HouseDetailBean houseDetail) {
        showLoading();
        if (null != houseDetail) {

            // The user counts as sales when the stored is_leader is "1" or company_status is "2";
            // the "" defaults fail both tests when a key is absent.
            boolean isSales = TextUtils.equals("1", SharedPrefsUtils.getString2("is_leader", "")) ||
                    TextUtils.equals(SharedPrefsUtils.getString2("company_status", ""), "2");
            // 用户是楼盘的销售
            if (isSales && TextUtils.equals("1", houseDetail.getIs_mine())) {
                // 显示客服佣金
                if (!TextUtils.isEmpty(houseDetail.getSale_commission()) && !"0".equals(houseDetail.getSale_commission())) {
                    // Parsed as an int and divided by 100 with integer division, so "12345" shows
                    // as 123元; a non-numeric value throws NumberFormatException. An empty value or
                    // "0" leaves the layout's visibility unchanged.
                    commissionText.setText(Integer.parseInt(houseDetail.getSale_commission()) / 100 + "元");
                    commissionLayout.setVisibility(View.VISIBLE);
                }
                // 显示佣金奖励
                commissionRewards.clear();
                // The list was cleared first, so repeated events do not stack rewards; a null or
                // empty reward list shows a single none row instead.
                if (null != houseDetail.getCommission_reward() && !houseDetail.getCommission_reward().isEmpty()) {
                    commissionRewards.addAll(houseDetail.getCommission_reward());
                } else {
                    commissionRewards.add(ResUtils.getString(R.string.text_none));
                }
                awardAdapter.notifyDataSetChanged();

                // 显示跟进时限
                StringBuilder limit = new StringBuilder();
                // Two lines of text: the report time limit, then the visit time limit, each value
                // appended as it comes.
                limit.append("报备时效：").append(houseDetail.getReport_limit_hours());
                limit.append("\n到访时效：").append(houseDetail.getVisit_limit_date());
                limitText.setText(limit.toString());
                limitLayout.setVisibility(View.VISIBLE);
            }

            // this.houseDetail is still null only until the first non-null detail is stored below,
            // so news and amenities are filled once.
            if (this.houseDetail == null) {
                // 显示楼盘动态
                if (null == houseDetail.getDynamic()) {
                    // Hidden only when there is no news object; a news object with a null or empty
                    // list leaves the section as laid out.
                    dynamicLayout.setVisibility(View.GONE);
                } else {
                    if (null != houseDetail.getDynamic().getDynamic_list() && !houseDetail.getDynamic().getDynamic_list().isEmpty()) {
                        dynamicList.clear();
                        dynamicList.addAll(houseDetail.getDynamic().getDynamic_list());
                        dynamicAdapter.notifyDataSetChanged();
                        // The news format string receives the total count reported with the news.
                        String more = String.format(ResUtils.getString(R.string.text_house_dynamic), houseDetail.getDynamic().getTotal());
                        dynamicMoreText.setText(more);
                        dynamicRecycler.setVisibility(View.VISIBLE);
                        binding.o.setVisibility(View.GONE);
                        dynamicLayout.setVisibility(View.VISIBLE);
                    }
                }

                // 显示周边配套
                setTextIfNotEmpty(binding.c, binding.p, houseDetail.getPeripheral());
                // Each call writes into its own text view only when the value is non-empty.
                setTextIfNotEmpty(binding.i, binding.v, houseDetail.getTraffic());
                setTextIfNotEmpty(binding.d, binding.q, houseDetail.getMedical());
                setTextIfNotEmpty(binding.g, binding.t, houseDetail.getSchool());
                setTextIfNotEmpty(binding.f, binding.s, houseDetail.getEnvironment());
                setTextIfNotEmpty(binding.e, binding.r, houseDetail.getRecreation());
                setTextIfNotEmpty(binding.h, binding.u, houseDetail.getShopping());
            }

            // Stored only after the first-time block, so that block's null check is true on the
            // first delivery alone.
            this.houseDetail = houseDetail;
            showContent();
        } else {
            showEmpty();
        }
    }

    /**
     * Returns early on null or empty content, so the text view keeps the text it already had.
     */
    public final void setTextIfNotEmpty(LinearLayout layout, TextView text, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        text.setText(content);
    }

    /**
     * Delivered on the main thread because fillData changes views; sticky, so an event posted
     * before registration still reaches this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        // 楼盘详情事件
        if (event.getWhat() == 128) {
            // Any other what is ignored; a null value goes to the empty state inside fillData.
            fillData((HouseDetailBean) event.getValue());
        }
    }

    private void openDynamicActivity(View view) {
        Intent intent = new Intent(getContext(), HouseDynamicActivity.class);
        // Passed under the same "house_id" key that this fragment reads from its own arguments.
        intent.putExtra("house_id", houseId);
        startActivity(intent);
    }

    @Override
    public ViewBinding getViewBinding() {
        // Kept in a field because initView and fillData read views from it.
        binding = FragmentHouseFeatureBinding.inflate(getLayoutInflater());
        return binding;
    }
}
