/*
 * Loads a property's project information from the API and fills a licence list plus many labelled
 * text fields. initData reads the house id, attaches the licence adapter and starts loadHouseInfo,
 * and retry starts it again. The response is handled on the main thread and is tied to the
 * fragment's lifecycle. Only a passing result code with non-null data reaches bindHouseInfo; every
 * other outcome shows the timeout state. initView also builds a tip whose last four characters are
 * a tappable link to feedback, which sends users who are not logged in to the login screen.
 */
package com.brametec.planner.ui.house.fragment;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.FragmentHouseInfoBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.house.adapter.LicenseAdapter;
import com.brametec.planner.ui.house.bean.HouseTypeBean;
import com.brametec.planner.ui.house.bean.HousesInfoBean;
import com.brametec.planner.ui.mine.activity.FeedbackActivity;
import com.brametec.planner.widget.MyItemDecoration;

import api.callback.BaseObserver;
import api.callback.TextLinkSpan;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘信息
 */
public class HouseInfoFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    public FragmentHouseInfoBinding binding;

    public String houseId;
    // ---------- 项目资质 ------------
    public RecyclerView licenseRecycler;
    /**
     * Backing list of licenseAdapter, replaced in place when licences arrive.
     */
    public final List<HousesInfoBean.LicensesBean> licenses = new ArrayList<>();
    public LicenseAdapter licenseAdapter;
    /**
     * A string list field: house-type names are added without clearing, so it spans every bind
     * during this fragment's life.
     */
    public TextView tipText;
    // ---------- 项目信息 -----------
    public final List<String> houseTypeNames = new ArrayList<>();

    @Override
    public void initData() {
        if (getArguments() != null) {
            // May stay null without arguments; it is sent as is in the request.
            houseId = getArguments().getString("house_id");
        }

        licenseAdapter = new LicenseAdapter(licenses);
        // The adapter must exist before the request, because bindHouseInfo notifies it.
        licenseRecycler.setAdapter(licenseAdapter);

        loadHouseInfo();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = FragmentHouseInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView(View view) {
        licenseRecycler = binding.b;
        tipText = binding.c;
        String tip = ResUtils.getString(R.string.text_look_bad_tip);
        SpannableString spannableString = new SpannableString(tip);
        // The link spans the last four characters of the tip; for example, a 20-character tip gets
        // indices 16 to 20. A tip shorter than four characters would throw
        // IndexOutOfBoundsException.
        spannableString.setSpan(new TextLinkSpan(R.color.color_orange, this::onFeedbackClick), tip.length() - 4, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(spannableString);
        // Without LinkMovementMethod, taps on the span would not reach its click handler.
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
        licenseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The license list stacks vertically, with the shared item decoration between rows.
        licenseRecycler.addItemDecoration(new MyItemDecoration());
    }

    @Override
    public void retry(View view) {
        // The base class runs its own retry handling first, then the request is repeated.
        super.retry(view);
        loadHouseInfo();
    }

    private void onFeedbackClick(View view) {
        // Users who are not logged in are sent to login and do not reach feedback.
        if (!App.getInstance().isLoggedIn()) {
            navigateToLogin();
            return;
        }
        // The context is null once the fragment is detached, in which case the tap does nothing.
        if (null != getContext()) {
            Intent intent = new Intent(getContext(), FeedbackActivity.class);
            getContext().startActivity(intent);
        }
    }

    public final String valueOrDefault(String value) {
        // An empty string becomes the none text; a null value throws NullPointerException at
        // isEmpty.
        return value.isEmpty() ? ResUtils.getString(R.string.text_none) : value;
    }

    /**
     * 加载楼盘详细信息
     */
    public final void loadHouseInfo() {
        // The request runs on the io scheduler, and its result is observed on the Android main
        // thread so the binding can change views.
        HttpUtil.getInstance()
                .getApiService()
                .housesInfo(houseId, App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<HousesInfoBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<HousesInfoBean> result) {
                        // The result goes to bindHouseInfo only if checkCode passes and data is
                        // non-null; otherwise it falls through to showTimeout.
                        if (ResultCodeCheck.checkCode(result.getCode(), result.getMsg())) {
                            if (result.getData() != null) {
                                bindHouseInfo(result.getData());
                                return;
                            }
                        }
                        showTimeout();
                    }

                    @Override
                    public void onFailure(String message) {
                        // A network or parse failure shows the same timeout state as a rejected
                        // result, and retry can reload from there.
                        showTimeout();
                    }
                });
    }

    public final void bindHouseInfo(HousesInfoBean data) {
        // ---------- 项目资质 ------------
        if (null != data.getLicenses() && !data.getLicenses().isEmpty()) {
            // When licences are present, the old rows are replaced; when they are null or empty,
            // the recycler is hidden and the list is left as it was.
            licenses.clear();
            licenses.addAll(data.getLicenses());
            licenseAdapter.notifyDataSetChanged();
        } else {
            licenseRecycler.setVisibility(View.GONE);
        }
        // ---------- 楼盘信息 -----------
        binding.r.setText(valueOrDefault(data.getSchool_district()));
        binding.k.setText(valueOrDefault(data.getOpening()));
        binding.h.setText(valueOrDefault(data.getHand_in()));
        binding.d.setText(valueOrDefault(data.getAddress()));
        binding.s.setText(valueOrDefault(data.getProperty_rights()));
        StringBuilder builder = new StringBuilder();
        // Each type becomes "{s}室{t}厅" and is added only if new; for example, types (3,2), (3,2),
        // (2,1) give [3室2厅, 2室1厅], and stripping the brackets from the list's toString shows
        // "3室2厅, 2室1厅".
        if (!data.getHouse_types().isEmpty()) {
            for (HouseTypeBean bean : data.getHouse_types()) {
                builder.append(bean.getS()).append("室").append(bean.getT()).append("厅");
                // Because the list is a field that is never cleared, this contains check also
                // keeps a reload from adding the same name twice.
                if (!houseTypeNames.contains(builder.toString().trim())) {
                    houseTypeNames.add(builder.toString().trim());
                }
                // Each type's name is reset so the next one starts from an empty builder.
                builder.delete(0, builder.length());
            }
            String text = houseTypeNames.toString().substring(1, houseTypeNames.toString().length() - 1);
            binding.g.setText(text);
        } else {
            binding.g.setText(R.string.text_none);
        }
        // 装修情况
        if (null != data.getDecorations() && !data.getDecorations().isEmpty()) {
            for (HousesInfoBean.DecorationsBean bean : data.getDecorations()) {
                // Titles are joined with spaces; trim drops the trailing one, and the builder is
                // emptied afterwards so floor groups start from nothing.
                builder.append(bean.getTitle()).append(" ");
            }
            binding.t.setText(builder.toString().trim());
            builder.delete(0, builder.length());
        } else {
            binding.t.setText(R.string.text_none);
        }
        // 楼层分组
        if (!data.getFloor_groups().isEmpty()) {
            for (HousesInfoBean.FloorGroupsBean bean : data.getFloor_groups()) {
                // The same space-joined pattern as decorations, reusing the emptied builder.
                builder.append(bean.getTitle()).append(" ");
            }
            binding.i.setText(builder.toString().trim());
            builder.delete(0, builder.length());
        } else {
            binding.i.setText(R.string.text_none);
        }
        binding.e.setText(valueOrDefault(data.getParking()));
        binding.l.setText(valueOrDefault(data.getGreen_ratio()));
        binding.n.setText(valueOrDefault(data.getPlot_ratio()));
        binding.j.setText(valueOrDefault(data.getDeveloper_name()));
        binding.q.setText(valueOrDefault(data.getProperty_company()));
        binding.m.setText(valueOrDefault(data.getType()));
        binding.p.setText(valueOrDefault(data.getProperty_fee()));
        binding.f.setText(valueOrDefault(data.getHeating()));
        binding.o.setText(valueOrDefault(data.getWater_power()));
        // Content is shown only after every field is set, so the screen never appears half-filled.
        showContent();
    }
}
