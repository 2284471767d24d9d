/*
 * Shows a Baidu map centred on a location passed in the intent and marks nearby points of interest
 * for one of five category tabs. initData needs initView to have run first: it uses baiduMap for
 * centring, creates poiSearch, then simulates a tab click. Each tab click stores keyword and
 * keywordPosition and calls selectCategory, which starts a nearby search. The search listener
 * redraws the map with one labelled marker per result, and each marker's title holds the POI uid.
 * Tapping a marker searches that uid's details and fills the info panel, and the next map movement
 * hides the panel again.
 */
package com.brametec.planner.ui.house.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityAroundBinding;
import com.brametec.planner.ui.base.BaseActivity;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ToastUtils;
import app.util.ResUtils;
import com.orhanobut.logger.Logger;

public class AroundActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
	
	public ActivityAroundBinding binding;
	public LatLng currentLocation;
	public BaiduMap baiduMap;
	public PoiSearch poiSearch;
	/**
	 * Tab index from 1 to 5, in the order the tabs are checked in onClick and clickCategory; index
	 * 1 with the first keyword is the only case in which an empty result retries with another
	 * keyword.
	 */
	public int keywordPosition = 1;
	/**
	 * Keyword sent by searchNearby; onClick sets it per tab, and onGetPoiResult may swap it once
	 * as a fallback.
	 */
	public String keyword = "地铁";
	
	public OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
		/**
		 * 获取POI详情搜索结果，得到searchPoiDetail返回的搜索结果
		 * 暂不支持
		 * @param poiDetailResult
		 */
		@Override
		public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
			
		}
		
		/**
		 * 获取室内POI搜索结果，得到searchPoiIndoor返回的搜索结果
		 * @param poiIndoorResult
		 */
		@Override
		public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
			Logger.d("-----onGetPoiIndoorResult-----");
		}
		
		/**
		 * 获取POI检索结果，得到searchNearby返回的搜索结果
		 * @param result
		 */
		@Override
		public void onGetPoiResult(PoiResult result) {
			Logger.d("-----onGetPoiResult-----");
			// A null result and a not-found result take the same path; any other error code
			// matches neither branch and leaves the map as it was.
			if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
				// 地铁无结果时改为搜索公交
				if (keywordPosition == 1 && keyword.equals("地铁")) {
					keyword = "公交";
					searchNearby();
					return;
				}
				// clear removes every overlay, including the current-location marker, so that
				// marker is added back straight after.
				baiduMap.clear();
				addCurrentLocationMarker();
				ToastUtils.showShortToast("暂无信息");
			} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				baiduMap.clear();
				addCurrentLocationMarker();
				for (PoiInfo poiInfo : result.getAllPoi()) {
					// Each POI's name is drawn into a text view over the background drawable, and
					// the view is turned into a bitmap to serve as the marker icon.
					TextView textView = new TextView(App.getAppContext());
					textView.setTextColor(Color.WHITE);
					textView.setTextSize(12);
					textView.setBackgroundResource(R.drawable.icon_map_mark_location);
					textView.setGravity(Gravity.CENTER);
					textView.setText(poiInfo.name);
					BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(textView);
					Logger.d("uid = " + poiInfo.uid
							+ "\nname = " + poiInfo.name
							+ "\nlocation = " + poiInfo.location);
					// The uid is stored as the marker title so markerClickListener can read it
					// back for the detail search.
					MarkerOptions option = new MarkerOptions()
							.position(poiInfo.location)
							.icon(bitmap)
							.zIndex(0)
							.title(poiInfo.uid)
							.period(10);
					//设置marker动画
					option.animateType(MarkerOptions.MarkerAnimateType.grow);
					baiduMap.addOverlay(option);
				}
			}
		}
		
		/**
		 * 获取POI详情搜索结果，得到searchPoiDetail返回的搜索结果
		 * @param result
		 */
		@Override
		public void onGetPoiDetailResult(PoiDetailSearchResult result) {
			Logger.d("-----onGetPoiDetailResult-----");
			// Only the first detail entry is used; an empty or null list leaves the info panel as
			// it is.
			if (result.getPoiDetailInfoList() == null || result.getPoiDetailInfoList().isEmpty()) {
				return;
			}
			PoiDetailInfo poiDetailInfo = result.getPoiDetailInfoList().get(0);
			Logger.d(result.toString() +
					"\nname: " + poiDetailInfo.getName() +
					"\nlocation: " + poiDetailInfo.getLocation() +
					"\naddress: " + poiDetailInfo.getAddress() +
					"\nprovince: " + poiDetailInfo.getProvince() +
					"\ncity: " + poiDetailInfo.getCity() +
					"\narea: " + poiDetailInfo.getArea() +
					"\ntelephone: " + poiDetailInfo.getTelephone() +
					"\nuid: " + poiDetailInfo.getUid() +
					"\nstreetId: " + poiDetailInfo.getStreetId() +
					"\ntype: " + poiDetailInfo.getType() +
					"\ntag: " + poiDetailInfo.getTag() +
					"\nnaviLocation: " + poiDetailInfo.getNaviLocation() +
					"\ndetailUrl: " + poiDetailInfo.getDetailUrl() +
					"\nshopHours: " + poiDetailInfo.getShopHours() +
					"\nprice: " + poiDetailInfo.getPrice());
			binding.tvAddressName.setText(poiDetailInfo.getName());
			binding.tvAddressTip.setText(poiDetailInfo.getAddress());
			// Straight-line distance in metres from the activity's centre point; the cast below
			// truncates it, e.g. 1234.8 is shown as 1234.
			double distance = DistanceUtil.getDistance(currentLocation, poiDetailInfo.getLocation());
			Logger.d("当前位置：" + currentLocation
					+ "\n目标位置：" + poiDetailInfo.getLocation()
					+ "\n计算距离：" + distance);
			binding.tvDistance.setText((int) distance + "米");
			// The panel is shown here and hidden by mapStatusListener and selectCategory, which
			// also empty its text.
			if (binding.constraintLayout.getVisibility() == View.GONE) {
				binding.constraintLayout.setVisibility(View.VISIBLE);
			}
		}
	};
	
	public BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
		/**
		 * 地图 Marker 覆盖物点击事件监听函数
		 * @param marker 被点击的 marker
		 */
		@Override
		public boolean onMarkerClick(final Marker marker) {
			Logger.d("onMarkerClick:\n" + marker.getPosition());
			// The title holds the uid set in onGetPoiResult; the current-location marker is built
			// without a title.
			String uid = marker.getTitle();
			Logger.d("点击的uid = " + uid);
			// Zoom 0 recentres without changing the zoom level, because setMapCenter only applies
			// a positive zoom.
			setMapCenter(marker.getPosition(), 0);
			poiSearch.searchPoiDetail((new PoiDetailSearchOption())
					.poiUids(uid));
			return true;
		}
	};
	
	public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
		/**
		 * 地图状态改变开始时的回调函数，拖动地图、设置地图中心点、设置地图状态等引起的地图状态变化
		 * @param status 返回地图状态信息
		 */
		@Override
		public void onMapStatusChangeStart(MapStatus status) {
		}
		
		/**
		 * 地图状态连续改变时的回调函数，拖动地图、设置地图中心点等引起的地图状态连续变化（连续回调，慎重操作）
		 * @param status 返回地图状态信息
		 */
		@Override
		public void onMapStatusChange(MapStatus status) {
		
		}
		
		/**
		 * 地图状态改变结束时的回调函数，拖动地图、设置地图中心点、设置地图状态等引起的地图状态变化
		 * @param status 返回地图状态信息
		 */
		@Override
		public void onMapStatusChangeFinish(MapStatus status) {
		
		}
		
		/**
		 * 地图状态改变开始时的回调函数，拖动地图、设置地图中心点、设置地图状态等引起的地图状态变化
		 * @param status 返回地图状态信息
		 * @param reason 地图状态改变的原因
		 */
		@Override
		public void onMapStatusChangeStart(MapStatus status, int reason) {
			// Any status change that starts while the panel is showing, such as a drag or the
			// recentring done by a marker click, empties and hides it; the detail result of a
			// marker click shows it again.
			if (binding.constraintLayout.getVisibility() == View.VISIBLE) {
				binding.tvAddressName.setText("");
				binding.tvAddressTip.setText("");
				binding.tvDistance.setText("");
				binding.constraintLayout.setVisibility(View.GONE);
			}
		}
	};
	
	@Override
	public ViewBinding getViewBinding() {
		// The binding is kept in a field because initView, initData, the listeners and the
		// lifecycle methods all read it.
		binding = ActivityAroundBinding.inflate(getLayoutInflater());
		return binding;
	}
	
	@Override
	public BasePresenter<BaseView> createPresenter() {
		return null;
	}
	
	@Override
	public void initView() {
		binding.layoutToolBar.subtitleView.setText("周边配套");
		// baiduMap must be set here, since initData calls setMapCenter on it.
		baiduMap = binding.mvAddress.getMap();
		baiduMap.setOnMapStatusChangeListener(mapStatusListener);
		baiduMap.setOnMarkerClickListener(markerClickListener);
		// 隐藏指南针
		UiSettings uiSettings = baiduMap.getUiSettings();
		uiSettings.setCompassEnabled(false);
		// 禁止旋转手势
		uiSettings.setRotateGesturesEnabled(false);
		// 禁止俯视手势
		uiSettings.setOverlookingGesturesEnabled(false);
		
		// The back button and all five tabs go through onClick, which tells them apart by view id.
		binding.layoutToolBar.firstLayout.setOnClickListener(this::onClick);
		binding.includeMapLayout.subwayTab.setOnClickListener(this::onClick);
		binding.includeMapLayout.hospitalTab.setOnClickListener(this::onClick);
		binding.includeMapLayout.schoolTab.setOnClickListener(this::onClick);
		binding.includeMapLayout.shopTab.setOnClickListener(this::onClick);
		binding.includeMapLayout.lifeTab.setOnClickListener(this::onClick);
	}
	
	
	@Override
	public void initData() {
		// Missing extras fall back to tab 1 and to fixed default coordinates.
		keywordPosition = getIntent().getIntExtra("keywordPosition", 1);
		double latitude = getIntent().getDoubleExtra("latitude", 39.913293);
		double longitude = getIntent().getDoubleExtra("longitude", 116.403914);
		currentLocation = new LatLng(latitude, longitude);
		// Zoom 15 is positive, so it is applied together with the centre.
		setMapCenter(currentLocation, 15);
		// poiSearch and its listener have to exist before clickCategory, because the simulated tab
		// click ends in searchNearby.
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
		clickCategory(keywordPosition);
		showSuccessView();
	}
	
	public void onClick(View v) {
		int id = v.getId();
		// This branch closes the activity; each tab branch below sets keyword and keywordPosition
		// before calling selectCategory, which reads both.
		if (id == 2131296720) {
			finish();
		} else if (id == R.id.subway_tab) {
			keyword = "地铁";
			keywordPosition = 1;
			selectCategory(binding.includeMapLayout.subwayText, binding.includeMapLayout.subwayIcon);
		} else if (id == R.id.hospital_tab) {
			keyword = "医院";
			keywordPosition = 2;
			selectCategory(binding.includeMapLayout.hospitalText, binding.includeMapLayout.hospitalIcon);
		} else if (id == R.id.school_tab) {
			keyword = "学校";
			keywordPosition = 3;
			selectCategory(binding.includeMapLayout.schoolText, binding.includeMapLayout.schoolIcon);
		} else if (id == R.id.shop_tab) {
			keyword = "银行";
			keywordPosition = 4;
			selectCategory(binding.includeMapLayout.shopText, binding.includeMapLayout.shopIcon);
		} else if (id == R.id.life_tab) {
			keyword = "生活";
			keywordPosition = 5;
			selectCategory(binding.includeMapLayout.lifeText, binding.includeMapLayout.lifeIcon);
		}
	}
	
	/**
	 * 选择分类
	 */
	public void selectCategory(TextView title, ImageView mark) {
		// Empties and hides the info panel so that details from the previous category do not stay
		// on screen.
		if (binding.constraintLayout.getVisibility() == View.VISIBLE) {
			binding.tvAddressName.setText("");
			binding.tvAddressTip.setText("");
			binding.tvDistance.setText("");
			binding.constraintLayout.setVisibility(View.GONE);
		}
		// The search starts before the tabs are restyled; its result arrives later through
		// poiSearchListener.
		searchNearby();
		int normalTextColor = ResUtils.getColor(R.color.gray_4c);
		int highlightTextColor = ResUtils.getColor(R.color.yellow_fd);
		// Each tab other than the one at keywordPosition is reset to the normal colour with its
		// mark hidden, and the passed title and mark are highlighted last. The caller must set
		// keywordPosition first, or the wrong tab would be reset.
		if (keywordPosition != 1) {
			binding.includeMapLayout.subwayText.setTextColor(normalTextColor);
			binding.includeMapLayout.subwayIcon.setVisibility(View.INVISIBLE);
		}
		if (keywordPosition != 2) {
			binding.includeMapLayout.hospitalText.setTextColor(normalTextColor);
			binding.includeMapLayout.hospitalIcon.setVisibility(View.INVISIBLE);
		}
		if (keywordPosition != 3) {
			binding.includeMapLayout.schoolText.setTextColor(normalTextColor);
			binding.includeMapLayout.schoolIcon.setVisibility(View.INVISIBLE);
		}
		if (keywordPosition != 4) {
			binding.includeMapLayout.shopText.setTextColor(normalTextColor);
			binding.includeMapLayout.shopIcon.setVisibility(View.INVISIBLE);
		}
		if (keywordPosition != 5) {
			binding.includeMapLayout.lifeText.setTextColor(normalTextColor);
			binding.includeMapLayout.lifeIcon.setVisibility(View.INVISIBLE);
		}
		title.setTextColor(highlightTextColor);
		mark.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 模拟点击指定位置的分类
	 */
	public void clickCategory(int keywordPosition) {
		// Values outside 1 to 5 match no tab, so no search runs and no markers are drawn.
		switch (keywordPosition) {
			case 1:
				// performClick goes through the same onClick path as a real tap, so keyword,
				// position and highlight are set in one place.
				binding.includeMapLayout.subwayTab.performClick();
				break;
			case 2:
				binding.includeMapLayout.hospitalTab.performClick();
				break;
			case 3:
				binding.includeMapLayout.schoolTab.performClick();
				break;
			case 4:
				binding.includeMapLayout.shopTab.performClick();
				break;
			case 5:
				binding.includeMapLayout.lifeTab.performClick();
				break;
			default:
				break;
		}
	}
	
	public final void setMapCenter(LatLng point, int zoom) {
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(point);
		// A zoom of 0 or less keeps the map's current zoom; marker clicks pass 0 to recentre only.
		if (zoom > 0) {
			builder.zoom(zoom);
		}
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
	}
	
	public void addCurrentLocationMarker() {
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_icon_mark);
		MarkerOptions option = new MarkerOptions().position(currentLocation).icon(bitmap);
		baiduMap.addOverlay(option);
	}
	
	public void searchNearby() {
		// Searches within 3000 metres of currentLocation for the current keyword and asks only for
		// the first page of results.
		PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption()
				.location(currentLocation) // 检索中心点
				.radius(3000) // 检索半径
				.keyword(keyword) // 检索关键字
				.pageNum(0); // 检索内容分页
		poiSearch.searchNearby(poiNearbySearchOption);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The map view is released here, and onPause and onResume below pass those lifecycle steps
		// on to it.
		if (binding.mvAddress != null) {
			binding.mvAddress.onDestroy();
		}
		// poiSearch is released along with the map, since it is created once in initData.
		poiSearch.destroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		binding.mvAddress.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		binding.mvAddress.onResume();
	}
}
