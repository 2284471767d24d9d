/*
 * Shows a house's photos grouped by catalog, with one tab and one PhotosFragment page per catalog,
 * and opens on the catalog that contains the thumbnail URL passed in. initData reads the house id,
 * target URL and need_finish flag. loadPictures then fetches a PictureBean on an IO thread and,
 * back on the main thread, stores the title and catalogs before setupViewPager builds the
 * fragments and tabs. The shared pictures list also feeds the all-photos screen, which the title
 * text opens while closing this one.
 */
package com.brametec.planner.ui.house.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.databinding.ActivityPhotosBinding;
import com.brametec.planner.helper.IndicatorVpAdapter;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.house.bean.PictureBean;
import com.brametec.planner.ui.house.fragment.PhotosFragment;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DensityUtil2;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotosActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * Assigned in getViewBinding, which must run before initView dereferences it.
     */
    public ActivityPhotosBinding binding;
    public final List<String> catalogTitles = new ArrayList<>();
    public final List<PictureBean.PicturesBean> pictures = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public String houseId;
    public String url;
    /**
     * thumbIndex and catalogIndex stay 0 unless url is found in some catalog's thumbs.
     */
    public int thumbIndex;
    public int catalogIndex;
    /**
     * Not read here except to forward it to PhotosAllActivity.
     */
    public boolean needFinish = false;
    public String title;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void init() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        int statusBarHeight = DensityUtil2.getStatusBarHeight();
        // Top padding equal to the status bar height keeps content below the translucent status
        // bar set in init.
        binding.contentLayout.setPadding(0, statusBarHeight, 0, 0);
        binding.footerLayout.setOnClickListener((view) -> onBackClicked(view));
        binding.titleText.setOnClickListener((view) -> onAllPhotosClicked(view));
    }

    @Override
    public void initData() {
        houseId = getIntent().getStringExtra("house_id");
        url = getIntent().getStringExtra("url");
        needFinish = getIntent().getBooleanExtra("need_finish", false);

        loadPictures();
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityPhotosBinding.inflate(getLayoutInflater());
    }

    private void onBackClicked(View view) {
        finish();
    }

    public void loadPictures() {
        HttpUtil.getInstance().getApiService().getPictures(houseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this)).subscribe(new BaseObserver<ResultEntity<PictureBean>>() {
            @Override
            public void onSuccess(ResultEntity<PictureBean> resultEntity) {
                // A failed code check or a failed request still calls showSuccessView, so the
                // screen leaves its loading state with an empty pager.
                if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                    title = resultEntity.getData().getTitle();
                    pictures.addAll(resultEntity.getData().getPictures());
                    setupViewPager();
                } else {
                    showSuccessView();
                }
            }

            @Override
            public void onFailure(String message) {
                showSuccessView();
            }
        });
    }

    public void setupViewPager() {
        List<PictureBean.PicturesBean> shownPictures = new ArrayList<>();
        for (int pictureIndex = 0; pictureIndex < pictures.size(); pictureIndex++) {
            PictureBean.PicturesBean picture = pictures.get(pictureIndex);
            // Null catalogs and catalogs without thumbs are skipped, so shownPictures and
            // catalogTitles stay index-aligned with each other but not with pictures.
            if (picture == null || picture.getThumbs() == null) continue;
            String catalogTitle = picture.getCatalog_title() + "(" + picture.getThumbs().size() + ")";
            catalogTitles.add(catalogTitle);
            shownPictures.add(picture);

            // If several catalogs contain url, the last one wins. Example: pictures [A with 3
            // thumbs, null, B with 2 thumbs and url at position 1] give titles "A(3)" and "B(2)",
            // thumbIndex 1 and catalogIndex 1.
            if (picture.getThumbs().contains(url)) {
                thumbIndex = picture.getThumbs().indexOf(url);
                catalogIndex = catalogTitles.size() - 1;
            }
        }
        for (int i = 0; i < catalogTitles.size(); i++) {
            Fragment fragment = new PhotosFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("picture", shownPictures.get(i));
            bundle.putString("title", title);
            // Every fragment gets the same currentItem, which is the thumb position found in the
            // matching catalog.
            bundle.putInt("currentItem", thumbIndex);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Only the visible fragment is resumed; the tabs take their text from catalogTitles.
        IndicatorVpAdapter adapter = new IndicatorVpAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, catalogTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(catalogIndex);
        showSuccessView();
    }

    private void onAllPhotosClicked(View view) {
        Intent intent = new Intent(this, PhotosAllActivity.class);
        intent.putExtra("house_id", houseId);
        intent.putExtra("title", title);
        // Passes the unfiltered list, nulls included; PhotosAllActivity skips the nulls itself.
        intent.putExtra("pictures", (Serializable) pictures);
        intent.putExtra("need_finish", needFinish);
        startActivity(intent);
        // This screen closes so the all-photos screen takes its place in the back stack.
        finish();
    }
}
