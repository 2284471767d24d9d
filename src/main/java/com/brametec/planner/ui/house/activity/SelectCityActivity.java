/*
 * Shows a city picker: a grid header for the located city, another for hot cities, and a full list
 * of cities with an index bar and sticky section titles. City data comes from the "city_list"
 * entry in DataCache when both its hot and full lists are non-empty; otherwise fetchCityList
 * requests it, caches it and builds the list. Picking a city from either a grid or the list goes
 * through onCitySelected, which posts an EventBus event whose code depends on the
 * "select_city_tag" extra and then closes the screen.
 */
package com.brametec.planner.ui.house.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivitySelectCityBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.widget.indexbar.IndexBar;
import com.brametec.planner.widget.indexbar.adapter.CityAdapter;
import com.brametec.planner.widget.indexbar.util.CommonAdapter;
import com.brametec.planner.widget.indexbar.util.HeaderRecyclerAndFooterWrapperAdapter;
import com.brametec.planner.widget.indexbar.util.SuspensionDecoration;
import com.brametec.planner.widget.indexbar.util.ViewHolder;

import api.callback.BaseObserver;
import app.cache.DataCache;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.widget.index.bean.CityGroup;
import app.widget.index.bean.CityItem;
import app.widget.index.listener.ItemClickListener;
import com.orhanobut.logger.Logger;
import app.list.item.KeyedItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivitySelectCityBinding binding;
    //城市列表
    public RecyclerView recyclerView;
    //索引列表
    public IndexBar indexBar;
    public TextView indexTitleView;
    //悬停条目文字颜色，默认颜色
    public int suspensionColor = ResUtils.getColor(R.color.menu_text_pressed);
    public Context cityContext;
    //悬停条目
    public List<KeyedItem> suspensionItems = new ArrayList<>();
    public List<CityGroup> cityGroups = new ArrayList<>();
    //城市列表数据
    public List<CityItem> cityItems = new ArrayList<>();
    //热门城市数据
    public List<CityBean.AreasBean> hotAreas = new ArrayList<>();
    //全部城市数据
    public List<CityBean.AreasBean> allAreas = new ArrayList<>();
    //City列表适配器
    public CityAdapter cityAdapter;
    public HeaderRecyclerAndFooterWrapperAdapter wrapperAdapter;
    public LinearLayoutManager layoutManager;
    //悬停条目（标题）
    public SuspensionDecoration suspensionDecoration;
    //数据缓存
    public DataCache cache;
    //选择城市来源标记
    public int selectTag = 0;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // This screen has no presenter; fetchCityList calls the API service directly.
        return null;
    }

    @Override
    public void initView() {
        //城市列表
        recyclerView = binding.recyclerView;
        //索引列表
        indexBar = binding.indexBar;
        indexTitleView = binding.textView;

        //返回
        binding.toolbar.subtitleView.setText(R.string.city);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);

        cityContext = this;
    }

    @Override
    public void initData() {
        selectTag = getIntent().getIntExtra("select_city_tag", 0);
        // The colour is switched before setupList runs so that the sticky titles pick up the new
        // value.
        if (selectTag == 5) {
            suspensionColor = ResUtils.getColor(R.color.colorPrimary);
            //索引文字
            indexBar.setIndexBarTextColor(suspensionColor);
        }
        //初始化列表
        setupList();
        //城市列表缓存
        cache = DataCache.getInstance(App.getAppContext());
        Object cityListCache = cache.get("city_list");
        if (cityListCache != null && ((CityBean) cityListCache).getAreas() != null) {
            CityBean cityList = (CityBean) cityListCache;
            // A cached entry counts only when both the hot and full lists are non-empty; anything
            // less triggers a fresh request.
            if (cityList.getHot_areas() != null && !cityList.getHot_areas().isEmpty() && cityList.getAreas() != null && !cityList.getAreas().isEmpty()) {
                hotAreas.clear();
                allAreas.clear();
                hotAreas.addAll(cityList.getHot_areas());
                allAreas.addAll(cityList.getAreas());
                buildCityList();
            } else {
                //网络请求获取城市列表
                fetchCityList();
                // Returning here skips showSuccessView, which the request callbacks call once the
                // response arrives.
                return;
            }
        } else {
            //网络请求获取城市列表
            fetchCityList();
            return;
        }
        showSuccessView();
    }

    /**
     * 获取城市列表
     */
    public void fetchCityList() {
        //请求数据
        HttpUtil.getInstance().getApiService().getCity(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this)).subscribe(new BaseObserver<ResultEntity<CityBean>>() {
            @Override
            public void onSuccess(ResultEntity<CityBean> resultEntity) {
                if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                    if (resultEntity.getData() != null) {
                        //请求成功，将城市列表缓存到本地
                        CityBean cityData = resultEntity.getData();
                        // Each list is replaced only when the response includes it, so a missing
                        // part keeps what was already loaded.
                        if (cityData.getHot_areas() != null) {
                            hotAreas.clear();
                            hotAreas.addAll(cityData.getHot_areas());
                        }
                        if (cityData.getAreas() != null) {
                            allAreas.clear();
                            allAreas.addAll(resultEntity.getData().getAreas());
                        }
                        cache.put("city_list", cityData);
                        buildCityList();
                        showSuccessView();
                    } else {
                        // An empty body or a rejected result code still leaves the loading state,
                        // showing whatever the lists already contain.
                        showSuccessView();
                    }
                } else {
                    showSuccessView();
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(ResUtils.getString(R.string.city_list_error));
                // The timeout view leads to onRetry, which sends the request again.
                showTimeoutView();
            }
        });
    }

    public void setupList() {
        //城市列表适配器
        cityAdapter = new CityAdapter(this, R.layout.simple_list_item_2, cityItems);
        //Header、Footer适配器
        wrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(cityAdapter) {
            @Override
            public void bindItem(ViewHolder holder, int headerPos, int layoutId, Object item) {
                // Only the city_header layout is bound here; each header gets a three-column grid
                // of its group's cities.
                if (layoutId == R.layout.city_header) {
                    CityGroup cityGroup = (CityGroup) item;
                    RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
                    recyclerView.setLayoutManager(new GridLayoutManager(App.getAppContext(), 3, RecyclerView.VERTICAL, false));
                    recyclerView.setAdapter(new CommonAdapter<CityItem>(SelectCityActivity.this.cityContext, R.layout.city_grid_item, cityGroup.getItems()) {
                        private void onCityClick(CityItem cityItem, View view) {
                            Logger.d(new StringBuilder().append("city:").append(cityItem.getTitle()).append("\ncode:").append(cityItem.getAreaId()).toString());
                            // Entries with an empty title are ignored, so tapping a located-city
                            // cell does nothing when App has no location city.
                            if (!TextUtils.isEmpty(cityItem.getTitle())) {
                                CityBean.AreasBean cityBean = new CityBean.AreasBean();
                                cityBean.setArea_id(cityItem.getAreaId());
                                cityBean.setTitle(cityItem.getTitle());
                                SelectCityActivity.this.onCitySelected(cityBean);
                            }
                        }

                        @Override
                        public void convert(ViewHolder cityHolder, CityItem cityItem) {
                            cityHolder.setText(R.id.city_text, cityItem.getTitle());
                            cityHolder.getConvertView().setOnClickListener(view -> onCityClick(cityItem, view));
                        }
                    });
                }
            }
        };
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);
        SuspensionDecoration decoration = new SuspensionDecoration(this, suspensionItems);
        // Title height and font size are converted from 30dp and 14sp into pixels for the current
        // screen density.
        decoration.setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, getResources().getDisplayMetrics()));
        // -1 is the ARGB int for opaque white.
        decoration.setTitleBackgroundColor(-1);
        decoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, getResources().getDisplayMetrics()));
        decoration.setTitleColor(suspensionColor);
        decoration.setTitleFontStyle(Typeface.ITALIC);
        suspensionDecoration = decoration;
        recyclerView.addItemDecoration(decoration);
        cityAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int index) {
                // Looks up the city in the cityItems field; buildCityList replaces that list and
                // passes the same instance to the adapter, so index and data stay aligned.
                CityItem cityItem = SelectCityActivity.this.cityItems.get(index);
                Logger.d(new StringBuilder().append("city:").append(cityItem.getTitle()).append("\ncode:").append(cityItem.getAreaId()).toString());
                CityBean.AreasBean cityBean = new CityBean.AreasBean();
                cityBean.setArea_id(cityItem.getAreaId());
                cityBean.setTitle(cityItem.getTitle());
                SelectCityActivity.this.onCitySelected(cityBean);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int index) {
                //item长按事件
                return false;
            }
        });

        indexBar.setOverlayTextView(indexTitleView);
        indexBar.setNeedRealIndex(true);
        indexBar.setLayoutManager(layoutManager);
        // cityGroups is still empty here, because buildCityList runs later, so nothing is
        // subtracted from the adapter's header count.
        indexBar.setHeaderViewCount(wrapperAdapter.getHeaderViewCount() - cityGroups.size());
    }

    /**
     * Builds two header groups and then the full list, adding the groups to suspensionItems before
     * the cities so that index and title order matches the rows: the located city at header 0, hot
     * cities at header 1, then every area. It adds to cityGroups and suspensionItems without
     * clearing them first.
     */
    public final void buildCityList() {
        //定位城市
        String locationCity = App.getInstance().getLocationCity();
        String locationAreaId = App.getInstance().getLocationAreaId();
        List<CityItem> locationItems = new ArrayList<>();
        CityItem locationItem = new CityItem(locationAreaId, locationCity);
        locationItems.add(locationItem);
        cityGroups.add(new CityGroup(locationItems, "定位城市", "定"));

        //热门城市
        List<CityItem> hotItems = new ArrayList<>();
        for (int i = 0; i < hotAreas.size(); i++) {
            CityItem hotItem = new CityItem();
            hotItem.setTitle(hotAreas.get(i).getTitle());
            hotItem.setAreaId(hotAreas.get(i).getArea_id());
            hotItems.add(hotItem);
        }
        cityGroups.add(new CityGroup(hotItems, "热门城市", "热"));
        wrapperAdapter.addHeader(0, R.layout.city_header, cityGroups.get(0));
        wrapperAdapter.addHeader(1, R.layout.city_header, cityGroups.get(1));
        suspensionItems.addAll(cityGroups);

        //所有城市列表
        cityItems = new ArrayList<>();
        for (int i = 0; i < allAreas.size(); i++) {
            CityItem areaItem = new CityItem();
            areaItem.setTitle(allAreas.get(i).getTitle());
            areaItem.setAreaId(allAreas.get(i).getArea_id());
            cityItems.add(areaItem);
        }
        //indexBar绑定数据源
        indexBar.getDataHelper().setSourceDatas(cityItems);
        //刷新城市列表
        cityAdapter.setDatas(cityItems);
        //刷新列表和索引列表
        wrapperAdapter.notifyDataSetChanged();
        suspensionItems.addAll(cityItems);
        indexBar.setDatas(suspensionItems);
        indexBar.invalidate();
        //更新悬停数据
        suspensionDecoration.setDatas(suspensionItems);
    }

    /**
     * Returns TRUE only when both the title and the area id match the app's current city.
     * Otherwise it saves the picked city as current before returning FALSE, so calling it has a
     * side effect.
     */
    public Boolean isCurrentCity(CityBean.AreasBean city) {
        String selectCity = App.getInstance().getCurrentCity();
        String selectAreaId = App.getInstance().getCurrentAreaId();
        if (selectCity.equals(city.getTitle()) && selectAreaId.equals(city.getArea_id())) {
            return Boolean.TRUE;
        } else {
            saveCurrentCity(city);
            return Boolean.FALSE;
        }
    }

    public void onCitySelected(CityBean.AreasBean cityBean) {
        // Tags map to event codes: 1 posts 103 only when the city changed, 2 posts 126, 3 posts
        // 114, 4 posts 115, and 5 posts 116. Any other tag posts nothing, but the screen still
        // closes.
        switch (selectTag) {
            case 1:
                //城市有变化时才发送通知
                if (!isCurrentCity(cityBean)) {
                    EventBus.getDefault().post(new MessageEvent(103, cityBean));
                }
                break;
            case 2:
                EventBus.getDefault().post(new MessageEvent(126, cityBean));
                break;
            case 3:
                EventBus.getDefault().post(new MessageEvent(114, cityBean));
                break;
            case 4:
                EventBus.getDefault().post(new MessageEvent(115, cityBean));
                break;
            case 5:
                EventBus.getDefault().post(new MessageEvent(116, cityBean));
                break;
        }
        finish();
    }

    public void saveCurrentCity(CityBean.AreasBean city) {
        SharedPrefsUtils.putString("current_city", city.getTitle());
        SharedPrefsUtils.putString("current_area_id", city.getArea_id());
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onRetry(@NonNull View view) {
        // The retry calls the base handling first and then sends the city request again, using the
        // cache already set in initData.
        super.onRetry(view);
        //网络请求获取城市列表
        fetchCityList();
    }

    @Override
    public View getLoadingView() {
        return binding.recyclerView;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivitySelectCityBinding.inflate(getLayoutInflater());
        return binding;
    }
}
