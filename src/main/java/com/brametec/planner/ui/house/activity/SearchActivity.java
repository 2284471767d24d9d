/*
 * Runs a house search screen where typing a keyword loads matching houses for the current area
 * through the presenter, and showRecommendList fills the result list. Pressing Enter or going back
 * posts the keyword as a sticky EventBus event and closes the screen. Picking a city opens
 * SelectCityActivity with tag 3, which posts event 114 back here; that updates areaId and reloads
 * the list. Keywords are saved to a cached history only while the latest result list was
 * non-empty, and tapping a saved keyword posts it and closes the screen.
 */
package com.brametec.planner.ui.house.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivitySearchBinding;
import com.brametec.planner.listener.OnItemTouchListener;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.home.adapter.MatchingAdapter;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;
import com.brametec.planner.widget.FlowLayout;
import com.brametec.planner.widget.MyItemDecoration;

import app.cache.DataCache;
import app.mine.recommend.presenter.RecommendHousePresenter;
import app.ui.view.home.RecommendListView;
import app.util.KeyboardUtils;
import app.util.SharedPrefsUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends BaseActivity<RecommendListView, RecommendHousePresenter> implements RecommendListView {

    public ActivitySearchBinding binding;
    //顶部城市名称
    public TextView cityText;
    //搜索关键字
    public EditText keywordInput;
    //区域id
    public String areaId;
    //城市
    public String city;
    //删除关键字按钮
    public ImageView clearButton;
    /**
     * Keyword passed in by the caller; it decides whether the back button just closes the screen
     * or first posts an empty search.
     */
    public String initialKeyword = "";
    public String keywordText = "";
    //是否搜索到房源
    public Boolean hasResults = false;
    /**
     * Read from the "enter_type" extra, defaulting to 0; the value 1 stops search from
     * broadcasting and saving a city picked on this screen.
     */
    public int enterType;

    //搜索房源列表
    public final List<HouseBean> houseList = new ArrayList<>();
    public MatchingAdapter matchingAdapter;
    public LinearLayout historyLayout;
    public ListView historyList;
    public List<String> historyKeywords;
    public TextView clearHistoryView;
    public DataCache historyCache;
    public ConstraintLayout resultLayout;
    public RecyclerView resultList;
    /**
     * Only set when event 114 arrives from the city picker; while it stays null, search posts no
     * city change.
     */
    public CityBean.AreasBean selectedArea;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit reloads results using the current areaId, so a city change must update
            // areaId before the text is touched.
            keywordText = s.toString();
            if (TextUtils.isEmpty(keywordText)) {
                resultLayout.setVisibility(View.GONE);
                clearButton.setVisibility(View.INVISIBLE);
            } else {
                //刷新列表
                presenter.loadRecommendHouses(areaId, keywordText);
                clearButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public RecommendHousePresenter createPresenter() {
        return new RecommendHousePresenter();
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Moves the keyword to the front and drops any earlier copy, so saving "b" to ["a","b"] gives
     * ["b","a"]. The 20 is only an initial capacity and does not cap the list. Nothing is saved
     * when hasResults is false.
     */
    public void saveHistory(String keyword) {
        if (historyKeywords == null) {
            historyKeywords = new ArrayList<>(20);
        }
        if (hasResults) {
            historyKeywords.remove(keyword);
            //添加搜索历史
            historyKeywords.add(0, keyword);
            historyCache.put("search_history", (ArrayList<String>) historyKeywords);
        }
    }

    public void showHistory() {
        // When the cache holds no list or an empty one, the history panel keeps whatever
        // visibility the layout gave it.
        historyKeywords = (ArrayList<String>) historyCache.get("search_history");
        if (historyKeywords != null && !historyKeywords.isEmpty()) {
            Logger.d(new StringBuilder().append("size = ").append(historyKeywords.size()).append("\n").append(historyKeywords.toString()).toString());
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_history, R.id.text_view, historyKeywords);
            historyList.setAdapter(arrayAdapter);
            historyList.setOnItemClickListener((parent, view, position, id) -> onHistoryItemClick(parent, view, position, id));
            historyLayout.setVisibility(View.VISIBLE);
            clearHistoryView.setVisibility(View.VISIBLE);
        }
    }

    private void onHistoryItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Posts the saved keyword as an ordinary event, not a sticky one, and closes without
        // running a new search here.
        Logger.d(new StringBuilder().append("历史搜索点击：").append(historyKeywords.get(position)).toString());
        hideKeyboard();
        keywordText = historyKeywords.get(position);
        EventBus.getDefault().post(new MessageEvent(106, keywordText));
        finish();
    }

    private boolean onEnterKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the release of Enter triggers a search, so one key press searches once. Returning
        // false leaves the event unconsumed.
        if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        search();
        return false;
    }

    public void search() {
        //隐藏软键盘
        hideKeyboard();
        // The text is trimmed before use, so input made only of spaces counts as empty and is
        // posted but not saved to history.
        keywordText = keywordInput.getText().toString().trim();
        if (!TextUtils.isEmpty(keywordText)) {
            saveHistory(keywordText);
        }
        // City changes are posted and written to the "current_city" and "current_area_id"
        // preferences only when a city was picked on this screen and enterType is not 1.
        if (selectedArea!=null&&1 != enterType) {
            EventBus.getDefault().post(new MessageEvent(105, selectedArea));
            SharedPrefsUtils.putString("current_city", selectedArea.getTitle());
            SharedPrefsUtils.putString("current_area_id", selectedArea.getArea_id());
        }
        // Posted as a sticky event even when the keyword is empty, so a subscriber that registers
        // later still receives it.
        EventBus.getDefault().postSticky(new MessageEvent(106, keywordText));
        finish();
        Logger.d(new StringBuilder().append("搜索关键字：").append(city).append("，").append(areaId).append("\n").append(keywordText).toString());
    }

    @Override
    public void initView() {
        //城市名称
        cityText = binding.t1;
        //房源头部搜索栏
        keywordInput = binding.lineCuzName;
        //删除关键字按钮
        clearButton = binding.section2;
        RelativeLayout emptyLayout = binding.searchMoreLayout;
        FlowLayout historyFlowLayout= binding.mFlowLayout;
        // The history panel is the filterLayout view and the clear-history control is countText.
        historyLayout = binding.filterRoot;
        historyList = binding.searchList;
        clearHistoryView = binding.t2;
        resultLayout = binding.historyView;
        resultList = binding.searchRecycler;

        //选择城市
        binding.csl1.setOnClickListener(this::onClick);
        //返回
        binding.t.setOnClickListener(this::onClick);
        //清除搜索历史
        clearHistoryView.setOnClickListener(this::onClick);
        //删除关键字按钮
        binding.section2.setOnClickListener(this::onClick);
        //获取焦点
        keywordInput.requestFocus();
        //输入关键词监听
        keywordInput.addTextChangedListener(textWatcher);
        //回车键监听
        keywordInput.setOnKeyListener((view, i, keyEvent) -> onEnterKey(view, i, keyEvent));
        //设置房源列表样式
        resultList.setLayoutManager(new LinearLayoutManager(this));
        //设置分割线
        resultList.addItemDecoration(new MyItemDecoration());
        //初始化搜索历史本地缓存
        historyCache = DataCache.getInstance(App.getAppContext());

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        //模块类型
        enterType = getIntent().getIntExtra("enter_type", 0);
        //区域id
        areaId = getIntent().getStringExtra("area_id");
        //城市
        city = getIntent().getStringExtra("city");
        // A missing or empty "area_id" extra falls back to the app-wide current city and area,
        // replacing any "city" extra.
        if (areaId == null || areaId.isEmpty()) {
            city = App.getInstance().getCurrentCity();
            areaId = App.getInstance().getCurrentAreaId();
        }
        //显示城市名称
        cityText.setText(city);
        //关键字
        initialKeyword = getIntent().getStringExtra("keyword");
        //显示关键字
        keywordInput.setText(initialKeyword);
        // Moves the cursor to the end of the prefilled keyword.
        keywordInput.setSelection(keywordInput.length());

        matchingAdapter = new MatchingAdapter();
        //不显示头部
        matchingAdapter.setHeaderCount(0);
        resultList.setAdapter(matchingAdapter);
        resultList.addOnItemTouchListener(new OnItemTouchListener(resultList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getLayoutPosition();
                // Position 0 is the results header once showRecommendList sets the header count to
                // 1, so a tap at position 3 opens houseList index 2.
                if (position != 0) {
                    HouseBean houseBean = houseList.get(position - matchingAdapter.getHeaderCount());
                    saveHistory(houseBean.getTitle());
                    Intent intent = new Intent(SearchActivity.this, HouseDetailActivity.class);
                    intent.putExtra("house_id", houseBean.getHouses_id());
                    startActivity(intent);
                }
            }
        });

        //获取搜索历史
        showHistory();
        showSuccessView();
    }

    /**
     * One handler for the city header, back, clear-history and clear-input views, told apart by
     * view.
     */
    public void onClick(View view) {
        if (view == binding.csl1) {
            //选择城市
            Intent intent = new Intent(SearchActivity.this, SelectCityActivity.class);
            intent.putExtra("select_city_tag", 3);
            startActivity(intent);
        } else if (view == binding.t) {
            // With an incoming keyword, clearing the field first makes search post an empty
            // keyword, which resets the caller's search before closing.
            if (TextUtils.isEmpty(initialKeyword)) {
                finish();
            } else {
                keywordInput.setText("");
                search();
            }
        } else if (view == binding.t2) {
            historyLayout.setVisibility(View.GONE);
            clearHistoryView.setVisibility(View.GONE);
            historyKeywords.clear();
            historyCache.remove("search_history");
        } else if (view == binding.section2) {
            // Clearing the field fires textWatcher, which hides the results and the clear button.
            keywordInput.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getWhat()) {
            case 114:
                //刷新城市
                selectedArea = (CityBean.AreasBean) messageEvent.getValue();
                city = selectedArea.getTitle();
                areaId = selectedArea.getArea_id();
                cityText.setText(city);
                // Clearing the input before resetting keywordText triggers textWatcher, which
                // hides the old results; the explicit load then fetches the new area with no
                // keyword.
                keywordInput.setText("");
                keywordText = "";
                //刷新列表
                presenter.loadRecommendHouses(areaId, "");
                break;

        }
    }

    @Override
    public void showRecommendList(RecommendHouseListBean recommendHouseListBean) {
        // Replaces the list contents instead of appending, so every load shows only its own
        // houses.
        houseList.clear();
        if (recommendHouseListBean.getHouses_list() != null && !recommendHouseListBean.getHouses_list().isEmpty()) {
            //设置搜索结果状态为true
            hasResults = true;
            houseList.addAll(recommendHouseListBean.getHouses_list());
        } else {
            hasResults = false;
        }
        //显示头部搜索结果
        recommendHouseListBean.setKeyword(keywordText);
        recommendHouseListBean.setTotal(recommendHouseListBean.getTotal());
        // From the first result set onward the adapter shows a header that carries the keyword and
        // total; the item click handler depends on this offset.
        matchingAdapter.setHeaderCount(1);
        matchingAdapter.setSearchResult(recommendHouseListBean);
        resultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public ViewBinding getViewBinding() {
        // binding is assigned only here, so initView, initData and onClick all rely on this having
        // run first.
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        return binding;
    }
}
