/*
 * Lists every catalog of a house's photos in a vertical RecyclerView, taking the house id, title
 * and catalog list from the Intent that PhotosActivity sends. initData flattens the catalogs into
 * the field list given to PhotosAdapter, putting a title entry before each catalog.
 */
package com.brametec.planner.ui.house.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityPhotosAllBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.house.adapter.PhotosAdapter;
import com.brametec.planner.ui.house.bean.PictureBean;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class PhotosAllActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityPhotosAllBinding binding;

    public RecyclerView recyclerView;

    public final List<PictureBean.PicturesBean> pictures = new ArrayList<>();

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        recyclerView = binding.recyclerView;
        binding.toolbar.subtitleView.setText(R.string.photo);
        binding.toolbar.firstLayout.setOnClickListener((view) -> onBackClicked(view));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        String houseId = getIntent().getStringExtra("house_id");
        String title = getIntent().getStringExtra("title");
        // This local list shadows the field; the field is the one the adapter holds and displays.
        List<PictureBean.PicturesBean> pictures = (List<PictureBean.PicturesBean>) getIntent().getSerializableExtra("pictures");

        // The adapter is bound to the field list while it is still empty and is refreshed once the
        // list is filled.
        PhotosAdapter adapter = new PhotosAdapter(this, houseId, title, this.pictures, false);
        recyclerView.setAdapter(adapter);
        if(pictures != null){
            this.pictures.clear();
            // 每个分类前插入一个分类标题项
            for (int i = 0; i < pictures.size(); i++) {
                if (pictures.get(i) == null) {
                    continue;
                }
                // Example: catalogs [A, null, B] become [title A, A, title B, B], with each header
                // built from the catalog title and the flag true.
                this.pictures.add(new PictureBean.PicturesBean(pictures.get(i).getCatalog_title(), true));
                this.pictures.add(pictures.get(i));
            }
            adapter.notifyDataSetChanged();
        }
        // Also reached when no pictures extra arrived, which leaves an empty list.
        showSuccessView();
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityPhotosAllBinding.inflate(getLayoutInflater());
    }

    private void onBackClicked(View view) {
        finish();
    }
}
