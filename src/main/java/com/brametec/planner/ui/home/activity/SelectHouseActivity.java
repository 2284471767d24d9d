/*
 * Lets the user search housing projects and returns the chosen one to the caller through
 * setResult. With enter_type 1 the city bar, refresh and load-more are turned off, nothing loads
 * until a keyword is typed, and only the project id is returned; with enter_type 0 the saved
 * default city is shown, recommended projects load at once and more pages load on demand. Typing,
 * clearing or a city chosen through an EventBus MessageEvent resets to page 1 and reloads. Both
 * fetch methods drop replies whose keyword no longer matches, and showHouses gathers pages into
 * the shared houses list that item clicks index into.
 */
package com.brametec.planner.ui.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import com.brametec.planner.databinding.ActivitySelectHouseBinding;
import com.brametec.planner.listener.OnItemTouchListener;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.home.adapter.MatchingAdapter;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.house.activity.SelectCityActivity;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DensityUtil2;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import com.brametec.planner.widget.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择楼盘页面
 */
public class SelectHouseActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    private TextView cityText;
    private EditText searchInput;
    private ImageView clearButton;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView resultList;
    private ConstraintLayout cityBar;
    /**
     * Query state read by both fetch methods; areaId starts from the saved default area and
     * changes on a city event.
     */
    private String areaId = "";
    private String keyword = "";
    private ActivitySelectHouseBinding binding;
    /**
     * All loaded rows; item clicks index into it after subtracting the adapter's header count, so
     * it must match the adapter's rows.
     */
    private List<HouseBean> houses = new ArrayList<>();
    /**
     * Current page, starting at 1; load-more raises it before the request and a failed recommend
     * request lowers it again.
     */
    private int pageNo = 1;
    private MatchingAdapter adapter;
    private int enterType;
    private LinearLayout contentLayout;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; requests go directly through HttpUtil.
        return null;
    }

    @Override
    public void initView() {
        cityBar = binding.constraintLay;
        cityText = binding.textView2;
        searchInput = binding.editText;
        clearButton = binding.imageView;
        refreshLayout = binding.smartRefreshLayout;
        resultList = binding.recyclerView;
        contentLayout = binding.linearLayout;

        binding.textView1.setOnClickListener(this::onBackClick);
        clearButton.setOnClickListener(this::onClearClick);
        cityBar.setOnClickListener(this::onCityClick);
        searchInput.setOnKeyListener(this::onSearchKey);
        searchInput.addTextChangedListener(searchWatcher);

        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.addItemDecoration(new MyItemDecoration());
        // Registration lets onMessageEvent receive city selections.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // A non-empty "is_parse" makes item clicks refuse projects already marked as parsed.
        String parse = getIntent().getStringExtra("is_parse");
        enterType = getIntent().getIntExtra("enter_type", 0);

        if (1 == enterType) {//隐藏城市选择
            // Mode 1 also sets the content's left margin to 20dp in place of the hidden bar and
            // disables both pull gestures, since it shows a single page.
            cityBar.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
            params.leftMargin = DensityUtil2.dp2px(20.0F);
            contentLayout.setLayoutParams(params);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        } else {
            // Falls back to stored defaults when no city has been saved.
            String defaultCityName = SharedPrefsUtils.getString("default_city", "天津");
            cityText.setText(defaultCityName);
            areaId = SharedPrefsUtils.getString("default_area_id", "209");

            refreshLayout.setEnableRefresh(false);
            BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
            footer.setAnimatingColor(ResUtils.getColor(R.color.color_2B2D33));
            refreshLayout.setRefreshFooter(footer);
            // Load-more is the only gesture enabled here; it advances the page through onRefresh.
            refreshLayout.setOnLoadMoreListener(this::onRefresh);
        }

        adapter = new MatchingAdapter();
        resultList.setAdapter(adapter);

        resultList.addOnItemTouchListener(new OnItemTouchListener(resultList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A negative index means a header row was tapped. Mode 1 returns only
                // selectHouseId; other modes return the whole HouseBean but refuse a project whose
                // i_has_parsed is "1" when is_parse was given.
                int i = vh.getLayoutPosition() - adapter.getHeaderCount();
                if (i < 0) {
                    return;
                }
                HouseBean house = houses.get(i);
                Intent intent = new Intent();
                if (1 == enterType) {
                    intent.putExtra("selectHouseId", house.getHouses_id());
                } else {
                    if (!TextUtils.isEmpty(parse) && TextUtils.equals("1", house.getI_has_parsed())) {
                        showToast("此楼盘已经添加过楼盘解析，请选择其他楼盘");
                        return;
                    }
                    intent.putExtra("house", house);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Only mode 0 loads at start; mode 1 waits for a keyword, and showSuccessView reveals the
        // screen before any reply.
        if (enterType == 0) {
            loadHouses();
        }
        showSuccessView();
    }

    private void loadHouses() {
        // Mode 1 uses the single-page house list; every other mode uses the paged recommend list.
        if (1 == enterType) {
            fetchHouseList();
        } else {
            fetchRecommendHouse();
        }
    }


    @Override
    public ViewBinding getViewBinding() {
        binding = ActivitySelectHouseBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Load-more handler: moves pageNo, for example from 1 to 2, then reloads with the same keyword
     * and area.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo += 1;
        loadHouses();
    }


    /**
     * Only event code 126 is handled; its value is taken as a CityBean.AreasBean, and the area,
     * search text and page are all reset before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getWhat() == 126) {
            CityBean.AreasBean area = (CityBean.AreasBean) event.getValue();
            String cityName = area.getTitle();
            areaId = area.getArea_id();
            cityText.setText(cityName);
            searchInput.setText("");
            keyword = "";
            pageNo = 1;
            loadHouses();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onClearClick(View v) {
        searchInput.setText("");
    }

    /**
     * The city screen is started without a result request, so the city here changes only through
     * onMessageEvent.
     */
    private void onCityClick(View v) {
        Intent intent = new Intent(this, SelectCityActivity.class);
        intent.putExtra("select_city_tag", 2);
        startActivity(intent);
    }

    /**
     * Hides the keyboard when enter is released. Returning false lets the EditText still handle the key.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            KeyboardUtils.hideKeyboard(this);
        }
        return false;
    }

    /**
     * Each text change restarts at page 1. An empty keyword in mode 1 hides the list instead of
     * loading, while other modes reload the unfiltered list; the clear button is shown only while
     * there is text.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            keyword = s.toString();
            pageNo = 1;
            if (android.text.TextUtils.isEmpty(keyword)) {
                if (1 == enterType) {
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    loadHouses();
                }
                clearButton.setVisibility(View.INVISIBLE);
            } else {
                loadHouses();
                clearButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Captures the keyword at request time and shows a reply only if it still matches, so after
     * typing "ab" then "abc" a late "ab" reply is dropped. On failure past page 1 with the same
     * keyword, the page is rolled back and load-more is marked failed so the same page can be
     * retried.
     */
    public void fetchRecommendHouse() {
        final String requestKeyword = keyword;
        HttpUtil.getInstance().getApiService().recommendHouse(
                App.getInstance().getToken(), areaId, keyword, pageNo, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<RecommendHouseListBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<RecommendHouseListBean> recommendHouseResultEntity) {
                        boolean success = ResultCodeCheck.checkCode(recommendHouseResultEntity.getCode(),
                                recommendHouseResultEntity.getMsg());
                        if (success && TextUtils.equals(requestKeyword, keyword)) {
                            showHouses(recommendHouseResultEntity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (pageNo > 1 && TextUtils.equals(requestKeyword, keyword)) {
                            pageNo -= 1;
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast(ResUtils.getString(R.string.error_network));
                    }
                });
    }

    /**
     * Same keyword guard as fetchRecommendHouse, but the request is fixed to page 1 and a failure
     * only shows a toast, as mode 1 has no load-more to roll back.
     */
    public void fetchHouseList() {
        final String requestKeyword = keyword;
        HttpUtil.getInstance().getApiService().recommendHouseList(
                App.getInstance().getToken(), areaId, keyword, 1, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<RecommendHouseListBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<RecommendHouseListBean> recommendHouseResultEntity) {
                        boolean success = ResultCodeCheck.checkCode(recommendHouseResultEntity.getCode(),
                                recommendHouseResultEntity.getMsg());
                        if (success && TextUtils.equals(requestKeyword, keyword)) {
                            showHouses(recommendHouseResultEntity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(ResUtils.getString(R.string.error_network));
                    }
                });
    }

    /**
     * Page 1 replaces the list and later pages append. Rows come in either housess or houses_list;
     * the whole accumulated list is put back into that field so the adapter receives every row
     * loaded so far. An empty later page leaves the adapter as it was.
     */
    public void showHouses(RecommendHouseListBean houseListBean) {
        if (pageNo == 1) {
            houses.clear();
        }
        boolean hasNewItems = true;
        if (houseListBean.getHousess() != null && !houseListBean.getHousess().isEmpty()) {
            houses.addAll(houseListBean.getHousess());
            houseListBean.setHousess(houses);
        } else if (houseListBean.getHouses_list() != null && !houseListBean.getHouses_list().isEmpty()) {
            houses.addAll(houseListBean.getHouses_list());
            houseListBean.setHouses_list(houses);
        } else {
            hasNewItems = false;
        }
        houseListBean.setKeyword(keyword);
        houseListBean.setTotal(houseListBean.getTotal());
        if (pageNo == 1 || hasNewItems) {
            adapter.setSearchResult(houseListBean);
        }

        // Mode 1 hides the list when the search is cleared; any reply makes it visible again.
        if (refreshLayout.getVisibility() == View.GONE) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // Only mode 0 passes paging state to RefreshHelper, giving it housess and the current
        // page.
        if (enterType == 0) {
            RefreshHelper.getInstance().handleResultNoReset(houseListBean.getHousess(), pageNo, refreshLayout, this, false);
        }
    }
}
