/*
 * Shows one house project's detail page and lets the user record a video for it and upload it.
 * initData reads the house id from the intent and the login token from shared preferences, then
 * asks the presenter to load the house. The presenter calls back showHouseDetail, which fills the
 * header, tags, prices, photo pager and house type list, and sets up a map preview. The map runs a
 * nearby POI search whose keyword follows the selected "around" tab. The bottom menu leads to a
 * permission request, a camera screen and a Qiniu upload, using an upload token that is cached or
 * fetched through onTempToken. The presenter then receives the uploaded key, and showSubmitState
 * reports the result.
 */
package com.brametec.planner.ui.house.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.hyphenate.easeui.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityHouseDetail2Binding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.adapter.HouseTypeAdapter;
import com.brametec.planner.ui.client.bean.HouseDetailBean;
import com.brametec.planner.ui.client.presenter.HouseDetailActivity2Presenter;
import com.brametec.planner.ui.home.activity.Camera2RecordActivity3;
import com.brametec.planner.ui.house.adapter.HousePageAdapter;
import com.brametec.planner.ui.house.bean.HouseTypeBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import com.cktim.camera2library.Camera2Config;
import app.client.view.HouseDetailView;
import app.util.SharedPrefsUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.DateUtils;
import app.util.DensityUtil2;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HouseDetailActivity2 extends BaseActivity<HouseDetailView, HouseDetailActivity2Presenter>
        implements HouseDetailView {

    /**
     * Thumbnail URLs that back the photo pager. photoClickListener indexes into this list, and the
     * page indicator divides by its size, so both depend on showPictures having filled it.
     */
    private List<String> thumbUrls = new ArrayList<>();
    /**
     * Full-size picture URLs, handed to HousePageAdapter together with thumbUrls.
     */
    private List<String> pictureUrls = new ArrayList<>();
    /**
     * Backing list given to HouseTypeAdapter once, in initHouseTypeList. showHouseTypes refills
     * this same instance and notifies the adapter, so the list must never be reassigned.
     */
    private List<HouseTypeBean> houseTypes = new ArrayList<>();
    /**
     * Feature strings from the loaded house. showHouseDetail turns the first three of them into
     * tags.
     */
    private List<String> features = new ArrayList<>();
    private HouseTypeAdapter houseTypeAdapter;
    /**
     * Static, so the last loaded house is kept across instances of this activity. onAroundTabClick and
     * openAroundActivity read houseDetail, so they depend on showHouseDetail having run.
     */
    public static HouseDetailBean houseDetail;
    /**
     * Set from the loaded bean's title. It is shown in two text views and passed to
     * HousePageAdapter.
     */
    public static String houseTitle;
    /**
     * Stays null until initMap runs with both coordinates present. The POI listener and
     * addHouseMarker draw through it.
     */
    private BaiduMap baiduMap;
    /**
     * Centre of the map preview, the position of the house marker and the centre of every nearby
     * search.
     */
    private LatLng houseLatLng;
    private PoiSearch poiSearch;
    /**
     * False until the user taps an around tab. An empty result from the automatic first search in
     * initMap then passes without a toast, while an empty result after a tap shows one.
     */
    private Boolean hasAroundSearch = false;
    /**
     * Keyword for the next searchNearbyPoi call. It is changed by onAroundTabClick, and by the
     * listener's fallback that replaces the subway keyword with the bus keyword.
     */
    private String aroundKeyword = "地铁";
    /**
     * Values 1 to 5 follow the tab order in onAroundTabClick. The value is also passed to AroundActivity
     * as "keywordPosition".
     */
    private int aroundType = 1;
    /**
     * Registered in initData and launched by startVideoRecord. The recorder's result comes back in
     * onCameraResult.
     */
    private ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Created on the first call to showMoreMenu and reused after that.
     */
    private PopupWindow morePopup;
    /**
     * True while the header overlays the photos with the title hidden, false once the white header
     * with the title is shown. onScrollChanged compares against it so that setImmersiveMode runs
     * only when the state flips.
     */
    private Boolean titleBarVisible = true;
    /**
     * Reused builder that holds the "current/total" photo counter text.
     */
    private StringBuilder pageIndicator = new StringBuilder();
    private ActivityHouseDetail2Binding binding;
    /**
     * houseId comes from the intent extra, and token is the stored login token (empty when none is
     * saved). Both are sent with every presenter request.
     */
    private String houseId, token;
    /**
     * uploadType is the menu choice from "1" to "4". It is stored before the asynchronous
     * permission and camera steps so that the finished upload can still report it. videoPath comes
     * from the recorder, and videoFileName is generated in prepareUpload.
     */
    private String uploadType, videoPath, videoFileName;
    private File videoFile;
    /**
     * Upload key, made of the head path followed by the generated file name. The same string is
     * reported to the presenter after a successful upload.
     */
    private String remoteUrl;
    /**
     * Set in onDestroy and read through isUploadCancelled. It is volatile so that a read from
     * another thread sees the write.
     */
    private volatile boolean destroyed = false;
    /**
     * Built on the first record request and then reused.
     */
    private String[] permissions = null;

    /**
     * The presenter receives this activity as its view, so its results come back through
     * showHouseDetail, onTempToken and showSubmitState.
     */
    @Override
    public HouseDetailActivity2Presenter createPresenter() {
        return new HouseDetailActivity2Presenter(this);
    }

    /**
     * Sets up the horizontal house type strip. Nested scrolling is off, so flings on it don't pass
     * to the outer scroll view.
     */
    private void initHouseTypeList() {
        binding.rv.setHasFixedSize(true);
        binding.rv.setNestedScrollingEnabled(false);
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter keeps a reference to houseTypes, which is why showHouseTypes only mutates
        // that list.
        houseTypeAdapter = new HouseTypeAdapter(houseTypes, null);
        binding.rv.setAdapter(houseTypeAdapter);
        houseTypeAdapter.setOnItemClickListener((v, position) -> {
        });
    }

    /**
     * From KitKat on, the status bar is made translucent so the photo pager can draw under it.
     * initView pads the header to make up for this.
     */
    @Override
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        // Pads the top of the header by the status bar height, so that its content starts below
        // the translucent status bar that init requested.
        binding.clScanBottom.setPadding(0, DensityUtil2.getStatusBarHeight(), 0, 0);
        initHouseTypeList();
        // Hooks the outer scroll view to switch the header style. This does nothing below Android
        // M.
        setupScrollListener();
        binding.clVideo.setOnClickListener(this::onViewClick);
        binding.relativeLayout1.setOnClickListener(this::onViewClick);
        binding.relativeLayout2.setOnClickListener(this::onViewClick);
        binding.relativeLayout3.setOnClickListener(this::onViewClick);
        binding.textHouseRentTit.setOnClickListener(this::onViewClick);
        binding.textBuilding.setOnClickListener(this::onViewClick);
        binding.textScanviedo.setOnClickListener(this::onViewClick);
        binding.clMap.setOnClickListener(this::onViewClick);
        binding.textRoadmap.setOnClickListener(this::onViewClick);
        binding.textScanpanorama.setOnClickListener(this::onViewClick);
        // All five around tabs share one handler, which tells them apart by view id.
        binding.includeAround.subwayTab.setOnClickListener(this::onAroundTabClick);
        binding.includeAround.hospitalTab.setOnClickListener(this::onAroundTabClick);
        binding.includeAround.schoolTab.setOnClickListener(this::onAroundTabClick);
        binding.includeAround.shopTab.setOnClickListener(this::onAroundTabClick);
        binding.includeAround.lifeTab.setOnClickListener(this::onAroundTabClick);
    }

    /**
     * The load request is sent before the launcher is registered. Registering still happens during
     * setup, which AndroidX requires to come before the activity starts.
     */
    @Override
    public void initData() {
        houseId = getIntent().getStringExtra("house_id");
        token = SharedPrefsUtils.getString2("token", "");
        presenter.loadHouseDetail(houseId, token);
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onCameraResult
        );
    }

    /**
     * Repeats the same load with the house id and token stored by initData.
     */
    @Override
    public void onRetry(@NonNull View v) {
        super.onRetry(v);
        presenter.loadHouseDetail(houseId, token);
    }

    /**
     * Dispatches on raw view ids. Each screen it opens receives the same house_id extra. Two ids
     * open HouseInfoActivity and two others open AroundActivity. One id finishes with RESULT_OK
     * and another finishes without a result. Any other id is ignored.
     */
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == 2131296720) {
            finish();
        } else if (id == 2131297862 || id == 2131298451) {
            Intent mintent = new Intent(this, HouseInfoActivity.class);
            mintent.putExtra("house_id", houseId);
            startActivity(mintent);
        } else if (id == 2131297861) {
            Intent mintent = new Intent(this, HouseDynamicActivity.class);
            mintent.putExtra("house_id", houseId);
            startActivity(mintent);
        } else if (id == 2131298461) {
            Intent mintent = new Intent(this, HouseTypeActivity.class);
            mintent.putExtra("house_id", houseId);
            startActivity(mintent);
        } else if (id == 2131296671) {
            Intent mintent = new Intent(this, ProjectVideosActivity.class);
            mintent.putExtra("house_id", houseId);
            startActivity(mintent);
        } else if (id == 2131298277) {
            showMoreMenu();
        } else if (id == 2131297860 || id == 2131298452) {
            openAroundActivity();
        } else if (id == 2131298278) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Sets hasAroundSearch first, so that an empty result from the search started here shows a
     * toast. Each branch sets aroundKeyword and aroundType before highlightAroundTab, because that
     * method starts the search and picks which tabs to reset from aroundType.
     */
    public void onAroundTabClick(View v) {
        hasAroundSearch = true;
        TextView selectedText;
        ImageView selectedIcon;
        int viewId = v.getId();
        if (viewId == 2131297363) {
            aroundKeyword = "地铁";
            aroundType = 1;
            // Shows the matching text in textMap, or hides that view when the text is empty.
            setAroundInfo(houseDetail.getTraffic());
            selectedText = binding.includeAround.subwayText;
            selectedIcon = binding.includeAround.subwayIcon;
        } else if (viewId == 2131297364) {
            aroundKeyword = "医院";
            aroundType = 2;
            setAroundInfo(houseDetail.getMedical());
            selectedText = binding.includeAround.hospitalText;
            selectedIcon = binding.includeAround.hospitalIcon;
        } else if (viewId == 2131297365) {
            aroundKeyword = "学校";
            aroundType = 3;
            setAroundInfo(houseDetail.getSchool());
            selectedText = binding.includeAround.schoolText;
            selectedIcon = binding.includeAround.schoolIcon;
        } else if (viewId == 2131297366) {
            aroundKeyword = "银行";
            aroundType = 4;
            setAroundInfo(houseDetail.getShopping());
            selectedText = binding.includeAround.shopText;
            selectedIcon = binding.includeAround.shopIcon;
        } else if (viewId == 2131297367) {
            aroundKeyword = "生活";
            aroundType = 5;
            setAroundInfo(houseDetail.getRecreation());
            selectedText = binding.includeAround.lifeText;
            selectedIcon = binding.includeAround.lifeIcon;
        } else {
            // An unknown view id leaves before any highlighting or searching, so the keyword and
            // type stay as they were.
            return;
        }
        highlightAroundTab(selectedText, selectedIcon);
    }

    /**
     * Stores the bean in the static field that the tab handler and openAroundActivity read later.
     * The view is filled in this order: title, map, traffic text, photos, tags, prices, fields and
     * house types. showSuccessView comes last, so the content appears only after it is populated.
     */
    @Override
    public void showHouseDetail(HouseDetailBean bean) {
        houseDetail = bean;
        houseTitle = bean.getTitle();
        binding.textTitle.setText(houseTitle);
        // initMap returns without doing anything when either coordinate is empty. In that case
        // baiduMap and houseLatLng stay unset.
        initMap(bean.getLat(), bean.getLongX());
        // The initial around text is the traffic text, which matches the subway tab that
        // aroundType 1 selects by default.
        if (!TextUtils.isEmpty(bean.getTraffic())) {
            binding.textMap.setText(bean.getTraffic());
            binding.textMap.setVisibility(View.VISIBLE);
        } else {
            binding.textMap.setVisibility(View.GONE);
        }
        showPictures(bean.getPictures());
        TextView saleStatusTag = new TextView(this);
        // The sale status tag gets its own text colour and background. The type tag and the
        // feature tags share a second style.
        styleFeatureTag(saleStatusTag, ResUtils.getColor(2131100046), 2131231075);
        saleStatusTag.setText(bean.getSale_status().getTitle());
        binding.tagFlow.addView(saleStatusTag);
        TextView typeTag = new TextView(this);
        styleFeatureTag(typeTag, ResUtils.getColor(2131099994), 2131231076);
        typeTag.setText(bean.getType());
        binding.tagFlow.addView(typeTag);
        // Example: with five features, tags are made for the first two only when two exist, and
        // for the first three when five exist. An empty feature list adds no feature tags.
        features.addAll(bean.getFeature());
        // At most three feature tags are shown
        int tagCount = Math.min(features.size(), 3);
        for (int index = 0; index < tagCount; index++) {
            TextView featureTag = new TextView(this);
            styleFeatureTag(featureTag, ResUtils.getColor(2131099994), 2131231076);
            featureTag.setText(features.get(index));
            binding.tagFlow.addView(featureTag);
        }
        binding.textCommunityTitle.setText(houseTitle);
        // The minimum price is preferred. When it is present, the label beside it is replaced with
        // a fixed prefix. Otherwise the average price is shown and the label keeps its layout
        // text.
        if (!TextUtils.isEmpty(houseDetail.getMin_price())) {
            setTextIfNotEmpty(binding.textHousePrice, bean.getMin_price());
            binding.textBuildingPrice.setText("起价约");
        } else {
            setTextIfNotEmpty(binding.textHousePrice, bean.getAverage_price());
        }
        // When the total price is empty, the whole llservice row is hidden instead of showing a
        // blank value.
        if (!TextUtils.isEmpty(houseDetail.getTotal_price())) {
            binding.textRent.setText(bean.getTotal_price());
        } else {
            binding.llservice.setVisibility(View.GONE);
        }
        setTextIfNotEmpty(binding.textCommunityTime, bean.getRefresh_time_text());
        setTextIfNotEmpty(binding.textCommunitySuite, bean.getOpening());
        setTextIfNotEmpty(binding.textCommunityArea, bean.getAddress());
        setTextIfNotEmpty(binding.textHouseRent, bean.getDynamic());
        setTextIfNotEmpty(binding.textBuildingRatio, bean.getLicense());
        showHouseTypes(bean.getHouse_types());
        showSuccessView();
    }

    /**
     * Null or empty text leaves the view's existing layout text in place.
     */
    private void setTextIfNotEmpty(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * Uses the same show-or-hide rule that showHouseDetail applies to the traffic text, so
     * switching tabs gives the same result as the first load.
     */
    private void setAroundInfo(String text) {
        if (!TextUtils.isEmpty(text)) {
            binding.textMap.setText(text);
            binding.textMap.setVisibility(View.VISIBLE);
        } else {
            binding.textMap.setVisibility(View.GONE);
        }
    }

    /**
     * Tags get 5 dp of right margin and 10 dp of bottom margin, so they space out inside tagFlow.
     * The size of 10 is in sp, the default unit of setTextSize.
     */
    public void styleFeatureTag(TextView textView, int textColor, int backgroundRes) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, 0, DensityUtil2.dp2px(5), DensityUtil2.dp2px(10));
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(10);
        textView.setTextColor(textColor);
        textView.setBackgroundResource(backgroundRes);
    }

    /**
     * Builds a static map preview only when both coordinate strings are non-empty. The strings are
     * parsed as doubles, the view is centred on the house at zoom 14, and a first nearby search
     * runs with the current keyword.
     */
    public void initMap(String lat, String lng) {
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            binding.mapview.setFocusable(true);
            binding.mapview.setClickable(true);
            baiduMap = binding.mapview.getMap();
            binding.mapview.showScaleControl(false);
            binding.mapview.showZoomControls(false);
            UiSettings uiSettings = baiduMap.getUiSettings();
            // With gestures off, the map stays fixed inside the scroll view. Any tap reaches
            // mapClickListener, which opens the full around screen.
            uiSettings.setAllGesturesEnabled(false);
            baiduMap.setOnMapClickListener(mapClickListener);
            houseLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder()
                            .target(houseLatLng)
                            .zoom(14)
                            .build()
            );
            baiduMap.setMapStatus(mapStatusUpdate);
            // This runs after houseLatLng is set, because the search is centred on it.
            searchNearbyPoi();
        }
    }

    /**
     * A tap anywhere on the map opens AroundActivity. Taps on the map's own POIs do nothing.
     */
    BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        public void onMapClick(LatLng latLng) {
            openAroundActivity();
        }

        public void onMapPoiClick(MapPoi poi) {
        }
    };

    /**
     * Passes the current tab as keywordPosition. houseDetail must already be loaded, because its
     * coordinates are read here.
     */
    public void openAroundActivity() {
        Intent intent = new Intent(this, AroundActivity.class);
        intent.putExtra("keywordPosition", aroundType);
        // A house without coordinates passes none, so AroundActivity uses its fallback.
        if (!TextUtils.isEmpty(houseDetail.getLat()) && !TextUtils.isEmpty(houseDetail.getLongX())) {
            intent.putExtra("latitude", Double.parseDouble(houseDetail.getLat()));
            intent.putExtra("longitude", Double.parseDouble(houseDetail.getLongX()));
        }
        startActivity(intent);
    }

    /**
     * Creates the PoiSearch once and attaches poiSearchListener to it. Each call then asks for the
     * first page (pageNum 0) of places matching aroundKeyword within 3000 m of houseLatLng, and
     * the results arrive in onGetPoiResult.
     */
    public void searchNearbyPoi() {
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        }
        PoiNearbySearchOption option = new PoiNearbySearchOption()
                .location(houseLatLng)
                .radius(3000)
                .keyword(aroundKeyword)
                .pageNum(0);
        poiSearch.searchNearby(option);
    }

    OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        // A null result or RESULT_NOT_FOUND falls through to the fallback below. NO_ERROR redraws
        // the markers. Any other error code returns and leaves the map as it was.
        public void onGetPoiResult(PoiResult result) {
            if (result != null) {
                SearchResult.ERRORNO errorNo = result.error;
                if (errorNo != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    if (errorNo == SearchResult.ERRORNO.NO_ERROR) {
                        // clear also removes the house marker, so it is added back before the new
                        // POI labels.
                        baiduMap.clear();
                        addHouseMarker();
                        List<PoiInfo> allPoi = result.getAllPoi();
                        for (PoiInfo info : allPoi) {
                            // The TextView is only rendered into a bitmap by fromView, so the
                            // application context is enough.
                            TextView view = new TextView(App.getAppContext());
                            view.setTextColor(Color.WHITE);
                            view.setTextSize(12);
                            view.setBackgroundResource(2131231285);
                            view.setGravity(Gravity.CENTER);
                            view.setText(info.name);
                            BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
                            MarkerOptions option = new MarkerOptions()
                                    .position(info.location)
                                    .icon(bd)
                                    .zIndex(0)
                                    .period(10);
                            option.animateType(MarkerOptions.MarkerAnimateType.grow);
                            baiduMap.addOverlay(option);
                        }
                    }
                    // This return is reached both after a redraw and for error codes other than
                    // not found.
                    return;
                }
            }
            // No subway stations nearby: search for bus stops instead
            if (aroundType == 1 && aroundKeyword.equals("地铁")) {
                aroundKeyword = "公交";
                searchNearbyPoi();
            } else {
                // Example: on first load with neither subway nor bus results, the map ends up with
                // only the house marker and no toast, because hasAroundSearch is still false.
                baiduMap.clear();
                addHouseMarker();
                if (hasAroundSearch)
                    showToast("暂无信息");
            }
        }

        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        }

        public void onGetPoiIndoorResult(PoiIndoorResult result) {
        }
    };

    /**
     * Called after every clear, so the house marker stays on the map whichever tab's results are
     * shown.
     */
    public void addHouseMarker() {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(2131231383);
        MarkerOptions option = new MarkerOptions()
                .position(houseLatLng)
                .icon(bitmap);
        baiduMap.addOverlay(option);
    }

    /**
     * The thumbnail list is replaced, while picture URLs are added to the list. With four
     * thumbnails, the indicator reads "1/4" and gets its background. With no thumbnails, the
     * indicator is left untouched.
     */
    public void showPictures(HouseDetailBean.PicturesBean pictures) {
        thumbUrls.clear();
        thumbUrls.addAll(pictures.getThumbs());
        pictureUrls.addAll(pictures.getUrls());
        if (!thumbUrls.isEmpty()) {
            pageIndicator.append("1/").append(thumbUrls.size());
            binding.textHouseOrientations.setText(pageIndicator.toString());
            binding.textHouseOrientations.setBackgroundResource(2131231962);
        }
        HousePageAdapter adapter = new HousePageAdapter(this, thumbUrls, pictureUrls, houseTitle, 1);
        adapter.setOnItemClickListener(photoClickListener);
        binding.viewPager.setAdapter(adapter);
        // The page change listener rewrites the counter each time the user swipes.
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
    }

    HousePageAdapter.OnItemClickListener photoClickListener = new HousePageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {
            String thumb = thumbUrls.get(pos);
            Intent intent = new Intent(HouseDetailActivity2.this, PhotosActivity.class);
            intent.putExtra("house_id", houseId);
            intent.putExtra("url", thumb);
            startActivity(intent);
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int position) {
            pageIndicator.delete(0, pageIndicator.length());
            pageIndicator.append(position + 1).append("/").append(thumbUrls.size());
            binding.textHouseOrientations.setText(pageIndicator.toString());
        }
    };

    /**
     * true lays the content under the status bar and uses the overlay icon, background and hidden
     * title. false uses a white header with a light status bar style, a black back icon, and a
     * visible title and divider. Each call sets the whole flag set, so the other state's flags are
     * cleared.
     */
    private void setImmersiveMode(Boolean state) {
        if (state) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            }
            binding.ivVideo.setImageDrawable(ResUtils.getDrawable(2131231155));
            binding.clScanBottom.setBackgroundResource(2131231070);
            binding.textTitle.setVisibility(View.INVISIBLE);
            binding.shuxian.setVisibility(View.GONE);
            titleBarVisible = true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
            }
            binding.ivVideo.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_back_black));
            binding.clScanBottom.setBackgroundColor(Color.WHITE);
            binding.textTitle.setVisibility(View.VISIBLE);
            binding.shuxian.setVisibility(View.VISIBLE);
            titleBarVisible = false;
        }
    }

    /**
     * Null or empty input hides the section. Otherwise the label ends in the count, for example
     * "(6)" for six types, and houseTypes is refilled in place for the adapter.
     */
    public void showHouseTypes(List<HouseTypeBean> newHouseTypes) {
        if (newHouseTypes != null && !newHouseTypes.isEmpty()) {
            binding.textBuilding.setText("全部户型(" + newHouseTypes.size() + ")");
            houseTypes.clear();
            houseTypes.addAll(newHouseTypes);
            houseTypeAdapter.notifyDataSetChanged();
            binding.llbuildings.setVisibility(View.VISIBLE);
        } else {
            binding.llbuildings.setVisibility(View.GONE);
        }
    }

    /**
     * View.setOnScrollChangeListener was added in Android M, so on older devices the header keeps
     * its initial style.
     */
    private void setupScrollListener() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;
        binding.sc.setOnScrollChangeListener((View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }

    /**
     * The threshold is half the pager height. Example: with an 800 px pager, scrollY 401 switches
     * to the white header and 400 switches back to the overlay header. The titleBarVisible checks
     * skip repeated calls while scrolling within one side.
     */
    private void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > (binding.viewPager.getHeight() / 2)) {
            if (titleBarVisible)
                setImmersiveMode(false);
        } else {
            if (!titleBarVisible)
                setImmersiveMode(true);
        }
        Rect rect = new Rect();
        binding.sc.getHitRect(rect);
    }

    /**
     * Inflates the four-item menu once and labels it. The popup is focusable and full width, and
     * its background drawable together with outside touchability lets a tap outside dismiss it.
     * The window alpha is set to 0.6 while it shows, and the dismiss listener sets it back to 1.0.
     */
    private void showMoreMenu() {
        if (null == morePopup) {
            View contentView = View.inflate(App.getAppContext(), 2131493415, null);
            TextView item1 = contentView.findViewById(2131298674);
            TextView item2 = contentView.findViewById(2131298675);
            TextView item3 = contentView.findViewById(2131298676);
            TextView item4 = contentView.findViewById(2131298677);
            item1.setText("样板间");
            item2.setText("园林绿化");
            item3.setText("沙盘销讲");
            item4.setText("交通区位");
            item4.setVisibility(View.VISIBLE);
            item1.setOnClickListener(view -> onMenuItem1Click(view));
            item2.setOnClickListener(view -> onMenuItem2Click(view));
            item3.setOnClickListener(view -> onMenuItem3Click(view));
            item4.setOnClickListener(view -> onMenuItem4Click(view));
            morePopup = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            morePopup.setAnimationStyle(R.style.AnimBottom);
            morePopup.setBackgroundDrawable(new ColorDrawable());
            morePopup.setOutsideTouchable(true);
            morePopup.setOnDismissListener(() -> resetBackgroundAlpha());
        }
        morePopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.6f);
    }

    /**
     * dismiss runs first, which also restores the window alpha through the dismiss listener. The
     * record flow for this item then starts with type "1". The other three items differ only in
     * their type.
     */
    private void onMenuItem1Click(View view) {
        morePopup.dismiss();
        requestRecordPermission("1");
    }

    private void onMenuItem2Click(View view) {
        morePopup.dismiss();
        requestRecordPermission("2");
    }

    private void onMenuItem3Click(View view) {
        morePopup.dismiss();
        requestRecordPermission("3");
    }

    private void onMenuItem4Click(View view) {
        morePopup.dismiss();
        requestRecordPermission("4");
    }

    private void resetBackgroundAlpha() {
        setWindowAlpha(1.0f);
    }

    /**
     * Stores the upload type before the asynchronous permission step, so it survives until the
     * upload completes. The shared recorder limits are set on each request. startVideoRecord runs
     * only through the callback that PermissionUtils calls.
     */
    private void requestRecordPermission(String type) {
        uploadType = type;
        if (null == permissions) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        Camera2Config.RECORD_MAX_TIME = 300;
        Camera2Config.RECORD_MIN_TIME = 1;
        Camera2Config.RECORD_PROGRESS_VIEW_COLOR = 2131099899;
        PermissionUtils.getInstance().requestPermissions(HouseDetailActivity2.this, () -> startVideoRecord(), permissions);
    }

    /**
     * enter_type 1 is passed to the recorder screen. The result comes back to onCameraResult
     * through cameraLauncher.
     */
    private void startVideoRecord() {
        cameraLauncher.launch(
                new Intent(this, Camera2RecordActivity3.class)
                        .putExtra("enter_type", 1)
        );
    }

    /**
     * Only RESULT_OK with data continues. A cancelled recording leaves the earlier upload state
     * untouched.
     */
    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            videoPath = result.getData().getStringExtra("video_save_path");
            prepareUpload();
        }
    }

    /**
     * The file name is a 14-digit timestamp, 6 random characters and ".mp4", 24 characters in all.
     * The cached expiry is stored in seconds. Example: with an expiry of 1000, a time of 999 s
     * reuses the token, and 1000 s fetches a new one. A missing timestamp defaults to "0", which
     * is always expired.
     */
    private void prepareUpload() {
        Logger.d("视频路径 = " + videoPath);
        videoFile = new File(videoPath);
        videoFileName = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(6) + ".mp4";
        String token2 = SharedPrefsUtils.getString2("qiniu_token", "");
        String timestamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
        String headPath = SharedPrefsUtils.getString2("head_path", "");
        // Reuse the cached upload token until it expires
        if (TextUtils.isEmpty(token2) || TextUtils.isEmpty(headPath) ||
                DateUtils.currentMillis() / 1000 >= Long.parseLong(timestamp)) {
            // The fresh token comes back through onTempToken, which saves it and then starts the
            // upload.
            presenter.loadTempToken(token);
        } else {
            uploadToQiniu(headPath, token2);
        }
    }

    /**
     * The token parameter is the upload token and shadows the login token field. The progress
     * dialog's TextView starts at 0%. AutoZone leaves the choice of region to the SDK. On success
     * the dialog stays open until showSubmitState closes it.
     */
    public void uploadToQiniu(String headPath, String token) {
        TextView tv = showProgressDialog();
        tv.setText("正在上传 " + "0%");
        remoteUrl = headPath + videoFileName;
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(videoFile, remoteUrl, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            Logger.d("qiniu Upload Success");
                            // HouseDetailActivity2.this.token is the login token field, which the
                            // presenter needs. It is not the upload token parameter.
                            presenter.releaseProjectVideo(HouseDetailActivity2.this.token, houseId, remoteUrl, uploadType);
                        } else {
                            Logger.e("qiniu Upload Fail\n" + info);
                            showToast("上传失败");
                            // Only the failure path closes the dialog here. The success path
                            // leaves it for showSubmitState.
                            dismissProgressDialog();
                        }
                        Logger.d("qiniu: \n" + key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, new UploadOptions(null, null, false, (key, percent) -> {
            if (MiscUtils.formatTwoDecimals(percent).startsWith("0")) {
                // substring(2) drops the first two characters of the formatted value, so a value
                // formatted as "0.37" is shown as 37%. Values that format as 1.00 take the fixed 100%
                // branch instead.
                String process = MiscUtils.formatTwoDecimals(percent).substring(2);
                tv.setText("正在上传 " + process + "%");
            } else {
                tv.setText("正在上传 " + "100%");
            }
        }, () -> isUploadCancelled()
                ));
    }

    // The upload is cancelled once the activity is destroyed
    private boolean isUploadCancelled() {
        return this.destroyed;
    }

    /**
     * Saves the path, token and expiry so that prepareUpload can reuse them for later videos, then
     * uploads with the fresh values.
     */
    @Override
    public void onTempToken(TempTokenBean bean) {
        SharedPrefsUtils.putString2("head_path", bean.getPath());
        SharedPrefsUtils.putString2("qiniu_token", bean.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", bean.getToken_expire());
        uploadToQiniu(bean.getPath(), bean.getToken());
    }

    @Override
    public void showSubmitState(boolean success) {
        dismissProgressDialog();
        if (success) {
            showInfoToast("上传成功");
            Intent intent = new Intent(this, ProjectVideosActivity.class);
            intent.putExtra("house_id", houseId);
            startActivity(intent);
        }
    }

    /**
     * Starts the search, then resets the four other tabs and highlights the chosen one. INVISIBLE
     * keeps each icon's space, so the tab row doesn't shift when the selection changes.
     */
    public void highlightAroundTab(TextView selectedText, ImageView checkedIcon) {
        // The new search uses the aroundKeyword that onAroundTabClick set just before calling this method.
        searchNearbyPoi();
        int normalTextColor = ResUtils.getColor(2131099993);
        int highlightTextColor = ResUtils.getColor(2131099953);
        // aroundType was already set by onAroundTabClick before this call, so every tab except the chosen
        // one is reset. The chosen one is then highlighted below.
        if (1 != aroundType) {
            binding.includeAround.subwayText.setTextColor(normalTextColor);
            binding.includeAround.subwayIcon.setVisibility(View.INVISIBLE);
        }
        if (2 != aroundType) {
            binding.includeAround.hospitalText.setTextColor(normalTextColor);
            binding.includeAround.hospitalIcon.setVisibility(View.INVISIBLE);
        }
        if (3 != aroundType) {
            binding.includeAround.schoolText.setTextColor(normalTextColor);
            binding.includeAround.schoolIcon.setVisibility(View.INVISIBLE);
        }
        if (4 != aroundType) {
            binding.includeAround.shopText.setTextColor(normalTextColor);
            binding.includeAround.shopIcon.setVisibility(View.INVISIBLE);
        }
        if (5 != aroundType) {
            binding.includeAround.lifeText.setTextColor(normalTextColor);
            binding.includeAround.lifeIcon.setVisibility(View.INVISIBLE);
        }
        selectedText.setTextColor(highlightTextColor);
        checkedIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public ViewBinding getViewBinding() {
        // binding is null until this runs, and initView, showHouseDetail and the lifecycle
        // overrides all use it.
        binding = ActivityHouseDetail2Binding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (binding.mapview != null)
            binding.mapview.onDestroy();
        if (poiSearch != null)
            poiSearch.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapview.onResume();
    }
}
