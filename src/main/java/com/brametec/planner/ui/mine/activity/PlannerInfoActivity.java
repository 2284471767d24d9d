/*
 * Loads one planner's profile from the server, using the planner_id intent extra and the app
 * token, and shows it with a five-axis ability chart. initData starts the request, its observer
 * picks the success, empty or timeout view, and bindPlannerInfo fills the views. The two five-slot
 * arrays hold the raw score texts and their fractions, in the same index order as abilityTitles.
 */
package com.brametec.planner.ui.mine.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityPlannerInfoBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.PlannerInfoBean;
import com.brametec.planner.widget.AbilityView;


import app.image.ImageLoader;
import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.SharedPrefsUtils;

public class PlannerInfoActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityPlannerInfoBinding binding;

    /**
     * Chart values as fractions of 100, in the same order as abilityTitles and scoreTexts.
     */
    public final float[] abilityScores = new float[5];
    public final String[] abilityTitles = {"服务意识", "用户好评", "房产知识", "颜值分数", "购房流程"};
    /**
     * Raw score strings from the response, passed to the chart as its second set of labels.
     */
    public final String[] scoreTexts = new String[5];

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityPlannerInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter; the request is made directly by this activity.
        return null;
    }

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText("详细资料");
        binding.toolbar.firstLayout.setOnClickListener(this::closePage);
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the extra is absent, and that null is sent as the planner
        // id.
        loadPlannerInfo(getIntent().getStringExtra("planner_id"), App.getInstance().getToken());
    }

    public void loadPlannerInfo(String plannerId, String token) {
        HttpUtil.getInstance().getApiService().plannerInfo(plannerId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<PlannerInfoBean>>() {
                    @Override
                    public void onFailure(String s) {
                        showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<PlannerInfoBean> resultEntity) {
                        // checkCode decides whether the response can be used: a rejected code
                        // shows the timeout view, the same as a network failure, and an accepted
                        // code with no data shows the empty view.
                        if (ResultCodeCheck.checkCode(PlannerInfoActivity.this, resultEntity.getCode(), resultEntity.getMsg())) {
                            if (resultEntity.getData() != null) {
                                bindPlannerInfo(resultEntity.getData());
                            } else {
                                showEmptyView();
                            }
                        } else {
                            showTimeoutView();
                        }
                    }
                });
    }

    public void bindPlannerInfo(PlannerInfoBean data) {
        if (!TextUtils.isEmpty(data.getIcon())) {
            ImageLoader.load(App.getAppContext(), data.getIcon(), binding.avatarImage);
        }
        // the badge is only shown for planner type 8
        if (8 == SharedPrefsUtils.getInt("planner_type", 7)) {
            binding.badgeImage.setVisibility(View.VISIBLE);
        } else {
            binding.badgeImage.setVisibility(View.GONE);
        }
        // Several view ids do not match their content: the age view shows the school, the job view
        // the score, the sex view the service count and the birthday view the description.
        binding.infoName.setText(data.getName());
        binding.infoAge.setText(data.getSchool());
        binding.infoJob.setText(data.getScore());
        binding.infoSex.setText(data.getServe_num());
        binding.infoBirthday.setText(data.getDescription());
        // The slots follow abilityTitles, so slot 0 pairs with the first title and slot 4 with the
        // last; reordering one of the three arrays means reordering all of them.
        scoreTexts[0] = data.getScore_fwys();
        scoreTexts[1] = data.getScore_yhhp();
        scoreTexts[2] = data.getScore_fczs();
        scoreTexts[3] = data.getScore_yz();
        scoreTexts[4] = data.getScore_gflc();
        // An empty score text counts as 0; any other must parse as a float, or parseFloat throws.
        // It is divided by 100, so "85" becomes 0.85.
        abilityScores[0] =  parseScore(scoreTexts[0]) / 100;
        abilityScores[1] =  parseScore(scoreTexts[1]) / 100;
        abilityScores[2] =  parseScore(scoreTexts[2]) / 100;
        abilityScores[3] =  parseScore(scoreTexts[3]) / 100;
        abilityScores[4] =  parseScore(scoreTexts[4]) / 100;

        // Values, axis titles and score labels go to the chart as three five-element arrays in
        // matching order.
        AbilityView abilityView = binding.abilityView;
        abilityView.setData(abilityScores);
        abilityView.setTitles(abilityTitles);
        abilityView.setTitles2(scoreTexts);
        showSuccessView();
    }

    private void closePage(View view) {
        finish();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so both give 0.
     */
    private static float parseScore(String text) {
        return TextUtils.isEmpty(text) ? 0f : Float.parseFloat(text);
    }
}
