/*
 * Shows a pull-to-refresh list of members as either sale data or call data, chosen by sale_tag.
 * The arguments supply the tag, a funnel tag, a department id and a check-time array whose first
 * two entries go with every request. initView reads them and builds the adapter, and onResume
 * reads them again, loading page 1 whenever funnel_tag differs from the last one loaded. Replies
 * reach showSaleBusiness. Tapping a member opens its detail with the same check-time array.
 */
package com.brametec.planner.ui.mine.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.LayoutRefreshBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.mine.activity.SaleBusinessDetailActivity;
import com.brametec.planner.ui.mine.adapter.SaleFunnelAdapter;
import com.brametec.planner.ui.mine.bean.SaleBusinessListBean;
import com.brametec.planner.ui.mine.presenter.SaleBusinessPresenter;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import api.callback.RefreshHelper;
import app.ui.mine.contract.SaleBusinessView;
import app.util.ResUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SaleFunnelFragment extends BaseFragment<SaleBusinessView, SaleBusinessPresenter>
        implements SaleBusinessView {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Stays 0 until onResume or a refresh sets it to 1.
     */
    public int pageNum;
    public int saleTag;
    /**
     * Entries 0 and 1 are read on every load, so the array needs at least two entries.
     */
    public String[] checkTimes;
    public SaleFunnelAdapter adapter;
    public String departmentId;
    public int funnelTag;
    public LayoutRefreshBinding binding;
    /**
     * Starts at -1, so the first onResume loads unless funnel_tag is itself -1.
     */
    public int lastFunnelTag = -1;

    @Override
    public SaleBusinessPresenter createPresenter() {
        return new SaleBusinessPresenter(getContext());
    }

    @Override
    public void initData() {
        adapter.setListener((saleId, saleName) -> {
            openDetail(saleId, saleName);
        });
    }

    private void openDetail(String saleId, String saleName) {
        startActivity(new Intent(getContext(), SaleBusinessDetailActivity.class)
                .putExtra("sale_check_time", checkTimes)
                .putExtra("sale_number_name", saleName)
                .putExtra("sale_id", saleId));
    }

    @Override
    public void initView(View view) {
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        if (getArguments() != null) {
            saleTag = getArguments().getInt("sale_tag");
            funnelTag = getArguments().getInt("funnel_tag", 0);
            checkTimes = getArguments().getStringArray("sale_check_time");
            departmentId = getArguments().getString("department_id", "");
        }
        refreshLayout.setEnableRefresh(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        int[] color = {2131099953, 2131099683, 2131099787};
        header.setColorSchemeResources(color[0], color[1], color[2]);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setBackgroundColor(ResUtils.getColor(2131100046));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyItemDecoration2(78.0f, 0f));
        if (saleTag == 1) {
            adapter = new SaleFunnelAdapter(1);
        } else {
            adapter = new SaleFunnelAdapter(2);
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * sale_tag 1 loads sale data; any other value loads call data, always with the same range
     * entries and department.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        if (saleTag == 1) {
            presenter.loadSaleDataList(checkTimes[0], checkTimes[1], departmentId, pageNum);
        } else {
            presenter.loadCallDataList(checkTimes[0], checkTimes[1], departmentId, pageNum);
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum += 1;
        if (saleTag == 1) {
            presenter.loadSaleDataList(checkTimes[0], checkTimes[1], departmentId, pageNum);
        } else {
            presenter.loadCallDataList(checkTimes[0], checkTimes[1], departmentId, pageNum);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            saleTag = getArguments().getInt("sale_tag");
            funnelTag = getArguments().getInt("funnel_tag", 0);
            checkTimes = getArguments().getStringArray("sale_check_time");
            departmentId = getArguments().getString("department_id", "");
        }
        Logger.d("saleTag = " + funnelTag + "\ncurrentTag = " + saleTag);
        if (funnelTag != lastFunnelTag) {
            lastFunnelTag = funnelTag;
            pageNum = 1;
            if (saleTag == 1) {
                presenter.loadSaleDataList(checkTimes[0], checkTimes[1], departmentId, pageNum);
            } else {
                presenter.loadCallDataList(checkTimes[0], checkTimes[1], departmentId, pageNum);
            }
        }
    }

    @Override
    public void showSaleBusiness(SaleBusinessListBean result) {
        if (result != null && result.getMember_list() != null) {
            if (pageNum == 1) {
                adapter.setMembers(result.getMember_list());
            } else {
                adapter.addMembers(result.getMember_list());
            }
            RefreshHelper.getInstance().handleResultFragment(result.getMember_list(), pageNum, refreshLayout, this);
        } else {
            RefreshHelper.getInstance().handleResultFragment(null, pageNum, refreshLayout, this);
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        // The fragment's whole layout is the refresh layout binding, so initView takes
        // refreshLayout and recyclerView straight from it.
        binding = LayoutRefreshBinding.inflate(getLayoutInflater());
        return binding;
    }
}
