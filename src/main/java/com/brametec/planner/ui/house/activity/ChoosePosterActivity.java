/*
 * Lets the user pick one poster background from the URLs passed in the intent, then forwards the
 * choice with the house id and name to PosterActivity. initData turns each URL into a grid item.
 * The adapter's select and clear callbacks keep posterUrl and the confirm button's enabled state
 * in step. When only one URL is given, it is preselected and the button is enabled at once.
 * Confirm taps that come within one second of the last accepted tap are ignored.
 */
package com.brametec.planner.ui.house.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.databinding.ActivityChoosePosterBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.house.adapter.ChoosePosterAdapter;
import com.brametec.planner.ui.house.bean.PosterListBean;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChoosePosterActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
	
	public ActivityChoosePosterBinding binding;
	
	public RecyclerView recyclerView;
	public Button confirmButton;
	public String houseId; // 楼盘ID
	public String houseName; // 楼盘名称
	public String posterUrl; // 海报背景图URL，选中的东西
	/**
	 * Starting at 0 lets the first tap through, because the current time is far more than 1000 ms
	 * past it.
	 */
	public long lastClickTime = 0; // 用于存储上一次点击按钮的时间戳
	
	@Override
	public void initView() {
		recyclerView = binding.recyclerView;
		confirmButton = binding.button;
		binding.toolbar.subtitleView.setText("选择背景海报");
		binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
		confirmButton.setOnClickListener(this::onConfirmClick);
	}
	
	@Override
	public void initData() {
		List<String> posterUrls = getIntent().getStringArrayListExtra("poster_url");
		Logger.d("posterUrl" + posterUrls.toString() );
		houseId = getIntent().getStringExtra("house_id");
		houseName = getIntent().getStringExtra("house_name");
		List<PosterListBean> dataList = new ArrayList<>();
		for (String url : posterUrls) {
			PosterListBean posterListBean = new PosterListBean();
			// With a single URL, that item is checked and stored up front so confirm works without
			// a tap; with more URLs nothing is checked and the button keeps its state from the
			// layout.
			if (posterUrls.size() == 1) {
				posterListBean.setChecked(true);
				posterUrl =url ;
				confirmButton.setEnabled(true);
			}
			posterListBean.setPosterUrl(url);
			dataList.add(posterListBean);
		}
		// 每行3列
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		recyclerView.setLayoutManager(layoutManager);
		ChoosePosterAdapter adapter = new ChoosePosterAdapter(dataList);
		recyclerView.setAdapter(adapter);
		
		adapter.setOnPosterSelectListener(new ChoosePosterAdapter.OnPosterSelectListener() {
			@Override
			public void onPosterSelected(String imageUrl) {
				// The adapter reports the chosen URL here, and it becomes the value sent on
				// confirm.
				posterUrl = imageUrl;
				confirmButton.setEnabled(true);
			}
			
			@Override
			public void onCleared() {
				// Clearing stores an empty string and disables the button, so confirm cannot be
				// tapped with no poster chosen.
				posterUrl = "";
				confirmButton.setEnabled(false);
			}
		});
		
		showSuccessView();
	}
	
	@Override
	public ViewBinding getViewBinding() {
		binding = ActivityChoosePosterBinding.inflate(getLayoutInflater());
		return binding;
	}
	
	@Override
	public BasePresenter<BaseView> createPresenter() {
		return null;
	}
	
	private void onBackClick(View view) {
		finish();
	}
	
	private void onConfirmClick(View view) {
		// 获取当前时间戳
		long currentTime = System.currentTimeMillis();
		// 检查是否在指定时间内
		if (currentTime - lastClickTime < 1000) {
			// 如果在指定时间内再次点击，则不执行任何操作
			return;
		}
		// 更新最后点击时间
		lastClickTime = currentTime;
		
		// Reached only when at least 1000 ms have passed since the last accepted tap: with one at
		// 5000 ms, a tap at 5800 is dropped and a tap at 6000 goes through.
		Intent intent = new Intent(this, PosterActivity.class);
		intent.putExtra("house_id", houseId);
		intent.putExtra("house_name", houseName);
		intent.putExtra("poster_url", posterUrl);
		startActivity(intent);
		
	}
}
