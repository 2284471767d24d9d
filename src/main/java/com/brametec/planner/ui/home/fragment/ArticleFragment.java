/*
 * Shows a paged, pull-to-refresh list of knowledge-base articles for one tag and an optional
 * keyword, and opens an article's detail screen on tap. onResume reads the tag and keyword from
 * the arguments, builds the adapter and fires the first request. Pull-down resets page to 1 and
 * pull-up increments it; both go through loadArticles, whose result lands in updateArticles. The
 * page, articles, tagId, keyword and hasVisible fields are shared by these paths and by the
 * EventBus handler, which can change the keyword and then either refresh at once or defer a reload
 * to the next onResume.
 */
package com.brametec.planner.ui.home.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.LayoutRefreshMarginBinding;
import com.brametec.planner.listener.OnItemTouchListener;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.home.activity.ArticleDetailActivity;
import com.brametec.planner.ui.home.adapter.HomeArticleAdapter;
import com.brametec.planner.ui.home.bean.ArticleBean;
import com.brametec.planner.ui.home.bean.ArticleListBean;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 知识库
 */
public class ArticleFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    public LayoutRefreshMarginBinding binding;

    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;

    public HomeArticleAdapter adapter;
    /**
     * Current page, counted from 1; onRefresh resets it to 1 and onLoadMore increments it before
     * each request, and updateArticles uses it to choose between replacing and appending.
     */
    public int page = 1;
    /**
     * Items currently shown, kept in step with the adapter so that a tapped layout position can be
     * mapped to its article id.
     */
    public List<ArticleBean> articles = new ArrayList<>();
    /**
     * lastTagId is the tag the adapter was built for; onResume rebuilds the adapter and reloads
     * whenever tagId differs from it.
     */
    public String tagId, lastTagId;
    /**
     * Set by an event that names a different tag; the next onResume loads once and clears it.
     */
    public boolean hasVisible;
    public String keyword;

    @Override
    public void initView(View view) {

        // Registered here so that onMessageEvent receives events; the lines below read views from
        // binding, so getViewBinding must already have run.
        EventBus.getDefault().register(this);
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Float dp0 = 0f;
        MyItemDecoration2 itemDecoration = new MyItemDecoration2(dp0, dp0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setBackground(ResUtils.getDrawable(R.drawable.bg_f9f9f9));
        initRefresh();
    }

    @Override
    public void retry(View view) {
        super.retry(view);
        // Reloads the current page without resetting page to 1.
        loadArticles();
    }

    public final void setupAdapter() {
        adapter = new HomeArticleAdapter(getContext());
        adapter.setTopPadding(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemTouchListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A tap from a logged-out user goes to login instead of the detail screen.
                if(!App.getInstance().isLoggedIn()){
                    navigateToLogin();
                    return;
                }
                int position = vh.getLayoutPosition();
                // Positions at or past the end of articles open nothing.
                if (position < articles.size()) {
                    Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                    // The article's wiki id is passed under the extra key article_id.
                    intent.putExtra("article_id", articles.get(position).getWiki_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // This fragment has no presenter; it makes its requests directly.
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        // Kept in the binding field because initView takes the refresh layout and recycler view
        // from it.
        binding = LayoutRefreshMarginBinding.inflate(getLayoutInflater());
        return binding;
    }

    public void initRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(R.color.color_theme
                , R.color.color_text_primary, R.color.color_theme_light);
        refreshLayout.setRefreshHeader(header);

        ClassicsFooter footer = new ClassicsFooter(App.getAppContext());
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout layout) {
        page = 1;
        loadArticles();
    }

    private void onLoadMore(RefreshLayout layout) {
        // Example: after pages 1 and 2 have loaded, a pull-up sets page to 3, and that page's
        // results are appended.
        page++;
        loadArticles();
    }

    public final void loadArticles() {
        // The request runs on the IO scheduler, is delivered on the main thread and is tied to
        // this fragment's lifecycle; a non-zero code or a failed request shows the timeout view
        // instead of updating the list.
        HttpUtil.getInstance().getApiService().wikiList(tagId, keyword, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<ArticleListBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.error_request));
                        showTimeout();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ArticleListBean> resultEntity) {
                        if (resultEntity.getCode() == 0) {
                            updateArticles(resultEntity.getData().getWiki_list());
                        } else {
                            showTimeout();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Arguments are read only while tagId is still null, so a tag id set earlier is not
        // overwritten on later resumes.
        if(getArguments() != null && tagId == null){
            tagId = getArguments().getString("tag_id");
            keyword = getArguments().getString("keyword");
            Logger.d("keyword: " + keyword);
        }
        // TextUtils.equals treats two nulls as equal, so an unchanged tag, null included, skips
        // rebuilding an existing adapter.
        if (adapter == null || !TextUtils.equals(tagId, lastTagId)) {
            lastTagId = tagId;
            setupAdapter();
            loadArticles();
        } else {
            // Same tag as before: reload only if an event for another tag asked for it.
            if (hasVisible) {
                hasVisible = false;
                loadArticles();
            }
        }
    }

    public final void updateArticles(List<ArticleBean> list) {
        // Page 1 replaces the list; later pages append to it and redraw.
        if (page == 1) {
            articles = list;
            adapter.setArticles(list);
        } else {
            articles.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Runs for every page, receiving the new items, the page number and the refresh layout.
        RefreshHelper.getInstance().handleResultFragment(list, page, refreshLayout, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            // Params are read as tag id, then keyword; the keyword is stored whatever the tag.
            case 178:
                // 参数: 标签ID, 搜索关键词
                String oldId = event.getParams()[0];
                keyword = event.getParams()[1];
                // Matching tag: autoRefresh starts a pull-down, which runs onRefresh and reloads
                // page 1 with the new keyword. Otherwise the reload waits for onResume.
                if (TextUtils.equals(tagId, oldId)) {
                    refreshLayout.autoRefresh();
                } else {
                    hasVisible = true;
                }
                break;
        }
    }
}
