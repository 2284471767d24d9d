/*
 * Shows the houses of one company in a pull-to-refresh list and relays each row action either to
 * ProjectManagePresenter or to another screen. initView wires the views, and initData reads the
 * company extras, builds the adapter for the user's role, registers the listeners and launchers
 * and starts the first load. The presenter answers through showRecommendHouses, onSalesResult and
 * onChannelSalesResult. The field pos carries the row index from an adapter callback or the popup
 * to the launch or result callback that follows, so only one row action is tracked at a time. When
 * the report or commission screen returns RESULT_OK, the whole list is reloaded.
 */
package com.brametec.planner.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityProjectManageBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.InputCommissionActivity;
import com.brametec.planner.ui.home.activity.ReportProtectActivity;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.ui.mine.adapter.CompanyHouseAdapter;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;
import com.brametec.planner.ui.mine.presenter.ProjectManagePresenter;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.planner.core.ui.mine.contract.ProjectManageView;
import app.util.DensityUtil2;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectManageActivity extends BaseActivity<ProjectManageView, ProjectManagePresenter> implements ProjectManageView {
	public ActivityProjectManageBinding binding;
	public SmartRefreshLayout refreshLayout;
	public RecyclerView recyclerView;
	public CompanyHouseAdapter adapter;
	/**
	 * Holds the last non-empty list received and is indexed by pos; an empty response leaves it
	 * unchanged, or null if nothing has loaded yet.
	 */
	public List<HouseBean> houses;
	/**
	 * Created by the first showPopup call and reused afterwards.
	 */
	public PopupWindow pw;
	/**
	 * True only when the stored "is_leader" preference is exactly "1"; a missing value defaults to
	 * "0" and so to false.
	 */
	public boolean isClerk;
	public String companyId;
	public String companyName;
	public String companyLogo;
	/**
	 * Index into houses of the row the pending action concerns; -1 means none and is set before
	 * each pull-to-refresh.
	 */
	public int pos = -1;
	/**
	 * Distance of the popup from the bottom edge, converted once from 9 dp to pixels.
	 */
	public final int popupOffset = DensityUtil2.dp2px(9);

	public ActivityResultLauncher<Intent> reportLauncher, commissionLauncher;

	@Override
	public ProjectManagePresenter createPresenter() {
		return new ProjectManagePresenter(this);
	}

	@Override
	public ViewBinding getViewBinding() {
		return binding = ActivityProjectManageBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView() {
		binding.toolbar.subtitleView.setText(ResUtils.getString(2131821003));
		refreshLayout = binding.refreshLayout;
		recyclerView = binding.recyclerViewBlock;
		refreshLayout.setEnableRefresh(true);
		MaterialHeader header = new MaterialHeader(App.getContext());
		header.setColorSchemeResources(2131099953, 2131099683, 2131099787);
		refreshLayout.setRefreshHeader(header);
		// Pull-down refresh only; there is no load-more paging.
		refreshLayout.setEnableLoadMore(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new MyItemDecoration2(20f, 20f));
		// Change animations are turned off so that notifyItemChanged, used to revert a row after a
		// failed toggle, redraws the row in place.
		if (recyclerView.getItemAnimator() != null) {
			((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		}
		binding.toolbar.firstLayout.setOnClickListener(v -> finish());
		binding.button.setOnClickListener(v -> {
			// Sharing is offered only once at least one house has been loaded; otherwise a toast
			// is shown.
			if (houses != null && !houses.isEmpty()) {
				Intent intent = new Intent(ProjectManageActivity.this, ShareManageActivity.class);
				intent.putExtra("company", companyName);
				intent.putExtra("company_id", companyId);
				intent.putExtra("company_logo", companyLogo);
				startActivity(intent);

			} else {
				showToast("您的企业还没有房源哦");
			}
		});
	}

	@Override
	public void initData() {
		companyName = getIntent().getStringExtra("company");
		companyId = getIntent().getStringExtra("company_id");
		companyLogo = getIntent().getStringExtra("company_logo");
		isClerk = "1".equals(SharedPrefsUtils.getString("is_leader", "0"));
		if (isClerk) {
			// The boolean passed to the adapter follows the same role flag, and only this role
			// sees the share button.
			adapter = new CompanyHouseAdapter(this, true);
			binding.button.setVisibility(View.VISIBLE);
		} else {
			adapter = new CompanyHouseAdapter(this, false);
		}
		recyclerView.setAdapter(adapter);
		// Each callback stores the row index in pos before starting work, so the matching result
		// handler or popup can find the house again.
		adapter.setListener(new CompanyHouseAdapter.OnHouseActionListener() {
			@Override
			public void onPrimary(int position) {
				pos = position;
				showPopup();
			}

			@Override
			public void onSecondary(int position) {
				pos = position;
				reportLauncher.launch(new Intent(ProjectManageActivity.this, ReportProtectActivity.class)
					.putExtra("house_id", houses.get(position).getHouses_id())
					.putExtra("project_info", houses.get(position).getCompany_project_info()));
			}

			@Override
			public void onDetail(String houseId) {
				Intent intent = new Intent(ProjectManageActivity.this, HouseDetailActivity.class);
				intent.putExtra("house_id", houseId);
				startActivity(intent);
			}

			@Override
			public void onStop(int position, String saleStatus) {
				pos = position;
				showProgress("");
				// The progress dialog stays up until onSalesResult dismisses it.
				presenter.setSalesPaused(houses.get(pos).getHouses_id(), saleStatus);
			}

			@Override
			public void onSale(int position, String isSale) {
				pos = position;
				showProgress("");
				// The progress dialog stays up until onChannelSalesResult dismisses it.
				presenter.setChannelSale(houses.get(position).getHouses_id(), isSale);
			}
		});

		// The lambda parameter shadows the field of the same name; pos is cleared so no stale
		// index carries over into the new list.
		refreshLayout.setOnRefreshListener(refreshLayout -> {
			pos = -1;
			presenter.loadRecommendHouses();
		});
		presenter.loadRecommendHouses();

		// Both launchers reload the list only when the started screen returns RESULT_OK;
		// cancelling leaves the list as it is.
		reportLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
			if (result.getResultCode() == Activity.RESULT_OK) {
				refreshLayout.autoRefresh();
			}
		});
		commissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
			if (result.getResultCode() == Activity.RESULT_OK) {
				refreshLayout.autoRefresh();
				// Also posts a MessageEvent, so EventBus subscribers elsewhere hear of the
				// commission change.
				EventBus.getDefault().post(new MessageEvent(174));
			}
		});
	}

	@Override
	public void showRecommendHouses(RecommendHouseListBean bean) {
		showSuccessView();
		// A null or empty list takes the empty-state branch, whose texts depend on the role.
		if (null != bean.getHouses_list() && !bean.getHouses_list().isEmpty()) {
			houses = bean.getHouses_list();
			adapter.setHouses(bean.getHouses_list());
			if (View.GONE == refreshLayout.getVisibility()) {
				refreshLayout.setVisibility(View.VISIBLE);
			}

		} else {
			if (View.VISIBLE == refreshLayout.getVisibility()) {
				refreshLayout.setVisibility(View.GONE);
			}
			if (isClerk) {
				binding.emptyState.tvEmptyTitle.setText("您目前还没有楼盘");
				binding.emptyState.tvEmptyTip.setText("快去后台增加楼盘吧");
			} else {
				binding.emptyState.tvEmptyTitle.setText("您的老板还未添加房源");
				binding.emptyState.tvEmptyTip.setText("");
			}
			binding.emptyState.emptyLayout.setVisibility(View.VISIBLE);
		}
		// Ends the pull animation in both branches, including after an autoRefresh started by a
		// launcher.
		refreshLayout.finishRefresh(true);
	}

	@Override
	public void onSalesResult(boolean success, String newStatus) {
		dismissProgressDialog();
		// On success only the model field is updated and the row is not rebound here; on failure
		// notifyItemChanged rebinds the row from the unchanged model, dropping whatever change the
		// row shows.
		if (success) {
			houses.get(pos).getCompany_project_info().setIs_stop(newStatus);
		} else {
			adapter.notifyItemChanged(pos);
		}
	}

	@Override
	public void onChannelSalesResult(boolean success, String newStatus) {
		dismissProgressDialog();
		if (success) {
			// Same pattern as onSalesResult, but for the channel-sale flag.
			houses.get(pos).getCompany_project_info().setIs_sale(newStatus);
		} else {
			adapter.notifyItemChanged(pos);
		}
	}

	//=====popup===============================================================================

	public void showPopup() {
		// The popup view and its listeners are built once; later calls only show it again.
		if (null == pw) {
			View root = View.inflate(App.getContext(), 2131493412, null);
			TextView tvComm = root.findViewById(2131298811);
			TextView tvReport = root.findViewById(2131298812);
			TextView tvCancel = root.findViewById(2131298810);

			tvComm.setText("设置佣金");
			tvComm.setTextColor(ResUtils.getColor(2131099989));
			tvReport.setText("蜗牛宝佣金");
			tvReport.setTextColor(ResUtils.getColor(2131099989));

			// Reads pos at click time, so it acts on the row whose onPrimary opened this popup.
			View.OnClickListener listener = v -> {
				if (v.getId() == 2131298811) {
					//设置佣金
					commissionLauncher.launch(new Intent(ProjectManageActivity.this, InputCommissionActivity.class)
						.putExtra("house_id", houses.get(pos).getHouses_id())
						.putExtra("commission", houses.get(pos).getCompany_project_info().getSale_commission()));
				} else if (v.getId() == 2131298812) {
					startActivity(new Intent(ProjectManageActivity.this, WoNiuCommissionActivity.class)
						.putExtra("house_id", houses.get(pos).getHouses_id()));
				}
				// Dismisses after either choice, and the dismiss listener restores the window
				// alpha.
				pw.dismiss();
			};
			tvComm.setOnClickListener(listener);
			tvReport.setOnClickListener(listener);
			tvCancel.setOnClickListener(v -> pw.dismiss());

			pw = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			pw.setAnimationStyle(R.style.AnimBottom);
			// With a background set and outside touch enabled, tapping outside the popup dismisses
			// it.
			pw.setBackgroundDrawable(new ColorDrawable());
			pw.setOutsideTouchable(true);// 设置弹窗外可点击
			pw.setOnDismissListener(() -> setWindowAlpha(1f));
		}
		// Anchored at the bottom of the window and lifted by popupOffset; the window stays dimmed
		// to 0.8 alpha until the popup is dismissed.
		pw.showAtLocation(binding.toolbar.subtitleView, Gravity.BOTTOM, 0, popupOffset);
		setWindowAlpha(0.8f);
	}

	//=====load states=========================================================================

	@Override
	public void onLoadFailed() {
		showTimeoutView();
	}

	@Override
	public void showErrorMsg(String msg) {
		showToast(msg);
	}

	@Override
	public void onRetry(@NonNull View view) {
		super.onRetry(view);
		// Retry repeats the same load as the first call in initData.
		presenter.loadRecommendHouses();
	}

	@Override
	public View getLoadingView() {
		return binding.refreshLayout.getLayout();
	}

}
