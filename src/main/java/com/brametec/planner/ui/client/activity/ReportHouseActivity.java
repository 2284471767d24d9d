/*
 * Lets the user pick a property to report a client against, returning the chosen HouseBean to the
 * caller. It loads a property list for the current area and keyword and shows it through
 * ReportHouseAdapter. The area is set when an event with what 126 arrives carrying an area bean.
 * The keyword is set from the search box when Enter is released. Both are kept in fields so a
 * retry repeats the last query. Each successful load builds a new adapter, and houseIds is rebuilt
 * to match houses index for index.
 */
package com.brametec.planner.ui.client.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityReportHouseBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.adapter.ReportHouseAdapter;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.ui.house.activity.SelectCityActivity;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;
import com.brametec.planner.widget.MyItemDecoration;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.KeyboardUtils;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择报备楼盘页面
 */
public class ReportHouseActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * Assigned in getViewBinding; every view access below goes through it.
     */
    public ActivityReportHouseBinding binding;
    public final List<HouseBean> houses = new ArrayList<>();
    /**
     * Holds the id of each entry in houses at the same index. It is rebuilt by updateHouseIds
     * after each non-empty load and handed to the adapter together with houses.
     */
    public final List<String> houseIds = new ArrayList<>();
    /**
     * Id passed in by the caller under select_houseId; it is null when that extra is absent, and
     * it is only forwarded to the adapter.
     */
    public String selectHouseId;
    /**
     * The area and keyword start as empty strings and are sent that way on the first request;
     * onRetry reuses whatever they hold.
     */
    public String areaId = "";
    public String keyword = "";

    /**
     * Copies the typed text into keyword on every change and shows the clear button only while the
     * text is non-empty; it never starts a search itself.
     */
    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            keyword = s.toString();
            if (TextUtils.isEmpty(keyword)) {
                binding.imageView.setVisibility(View.INVISIBLE);
            } else {
                binding.imageView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityReportHouseBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    @Nullable
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(R.string.select_house);
        binding.recyclerView.setBackgroundColor(ResUtils.getColor(R.color.bg_house_list));
        selectHouseId = getIntent().getStringExtra("select_houseId");
        // Searching happens when Enter is released, not on each keystroke.
        binding.editText.setOnKeyListener(this::onSearchKey);
        binding.editText.addTextChangedListener(searchTextWatcher);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new MyItemDecoration());
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        binding.imageView.setOnClickListener(this::onClearClick);
        binding.layout.setOnClickListener(this::onSelectCityClick);
        // The first load uses the initial empty area and an empty keyword.
        requestHouses(areaId, "");
    }

    /**
     * Only events with what 126 are handled, and their value is cast to CityBean.AreasBean. The
     * area title is shown, the search box and keyword are reset, and the list reloads for the new
     * area with no keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getWhat() == 126) {
            CityBean.AreasBean bean = (CityBean.AreasBean) event.getValue();
            binding.textView.setText(bean.getTitle());
            areaId = bean.getArea_id();
            binding.editText.setText("");
            keyword = "";
            requestHouses(areaId, "");
        }
    }

    /**
     * Clearing the box also fires searchTextWatcher, which empties keyword and hides this button.
     * The list is not reloaded until the next search or retry.
     */
    private void onClearClick(View view) {
        binding.editText.setText("");
    }

    private void onSelectCityClick(View view) {
        Intent selectCityIntent = new Intent(this, SelectCityActivity.class);
        selectCityIntent.putExtra("select_city_tag", 2);
        startActivity(selectCityIntent);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Returns false in every case, so the key event is never consumed here. When Enter is released
     * it hides the keyboard and trims the text into keyword, so "  park " becomes "park". It then
     * requests the list for the current area.
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        KeyboardUtils.hideKeyboard(this);
        keyword = binding.editText.getText().toString().trim();
        requestHouses(areaId, keyword);
        return false;
    }

    /**
     * pos indexes houses, so it must come from the adapter built over the current list. SELECT
     * sets result code 1 with the HouseBean as extra house_bean and closes. ITEM opens the detail
     * screen with house_id. Both do nothing when the house id is null or empty.
     */
    private void onHouseItemAction(ReportHouseAdapter.ViewName name, int pos) {
        String houseId = houses.get(pos).getHouses_id();
        if (ReportHouseAdapter.ViewName.SELECT == name) { //选择当前楼盘报备
            if (!TextUtils.isEmpty(houseId)) {
                setResult(1, new Intent().putExtra("house_bean", houses.get(pos)));
                this.finish();
            }
        } else if (ReportHouseAdapter.ViewName.ITEM == name) { //点击进入楼盘详情
            if (!TextUtils.isEmpty(houseId)) {
                Intent detailIntent = new Intent(this, HouseDetailActivity.class);
                detailIntent.putExtra("house_id", houseId);
                startActivity(detailIntent);
            }
        }
    }

    public void updateHouseIds() {
        houseIds.clear();
        for (int i = 0; i < houses.size(); i++) {
            houseIds.add(houses.get(i).getHouses_id());
        }
    }

    /**
     * Only a non-empty list replaces houses; a new adapter is then built with houses, houseIds and
     * selectHouseId and given the item listener. An empty list leaves houses and the shown adapter
     * as they were and only switches to the empty view.
     */
    public void showHouses(RecommendHouseListBean bean) {
        if (!bean.getHouses_list().isEmpty()) {
            houses.clear();
            houses.addAll(bean.getHouses_list());
            updateHouseIds();
            ReportHouseAdapter adapter = new ReportHouseAdapter(this, houses, houseIds, selectHouseId);
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnReportActionListener(this::onHouseItemAction);
            showSuccessView();
        } else {
            showEmptyView();
        }
    }

    /**
     * Fetches on the io scheduler, delivers on the main thread, and is bound through
     * RxLifecycleUtil to this activity. The trailing arguments are always sent as 1 and 0. A
     * non-zero code or missing data is handled like a network failure and shows the timeout view.
     */
    public void requestHouses(String areaId, String keyword) {
        HttpUtil.getInstance().getApiService().recommendHouseList(App.getInstance().getToken(), areaId, keyword,
                        1, 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(ReportHouseActivity.this))
                .subscribe(new BaseObserver<ResultEntity<RecommendHouseListBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<RecommendHouseListBean> entity) {
                        if (entity.getCode() != 0 || entity.getData() == null) {
                            showTimeoutView();
                        } else {
                            showHouses(entity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errorStr) {
                        showTimeoutView();
                    }
                });
    }

    /**
     * Repeats the query with the stored area and keyword. Because the watcher updates keyword on
     * every change, this may include text that was typed but not yet searched.
     */
    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        requestHouses(areaId, keyword);
    }

    @Override
    public View getLoadingView() {
        return binding.recyclerView;
    }

}
