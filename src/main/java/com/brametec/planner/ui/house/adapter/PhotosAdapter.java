/*
 * Builds a sectioned photo gallery: each PicturesBean is either a catalog header or a row holding
 * a nested three-column grid of that catalog's thumbnails. A header's count is taken from the
 * entry right after it. Taps in a nested grid come back through PhotosItemAdapter's listener and
 * open VRActivity for catalog "812" or PhotosActivity otherwise. When needFinish is set, the
 * hosting activity is then finished.
 */
package com.brametec.planner.ui.house.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.house.activity.PhotosActivity;
import com.brametec.planner.ui.house.activity.PhotosAllActivity;
import com.brametec.planner.ui.house.activity.VRActivity;
import com.brametec.planner.ui.house.bean.PictureBean;
import com.brametec.planner.widget.MyGridItemDecoration2;

import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<PictureBean.PicturesBean> pictures;
    public final String houseId;
    /**
     * When true, context must be a PhotosAllActivity, because a tap casts it in order to finish
     * it; the flag is also passed on to PhotosActivity.
     */
    public final boolean needFinish;
    public final String title;

    public class CatalogHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView catalogTitle;

        public CatalogHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            catalogTitle = itemView.findViewById(R.id.tv_catalog_title);
        }
    }

    public class PhotoListViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView photoList;

        /**
         * The grid's layout manager and spacing are set once per holder, so a rebind only swaps
         * the adapter and never stacks decorations.
         */
        public PhotoListViewHolder(@NonNull View itemView) {
            super(itemView);
            photoList = itemView.findViewById(R.id.rv_item_photos);
            photoList.setLayoutManager(new GridLayoutManager(App.getAppContext(), 3));
            photoList.addItemDecoration(new MyGridItemDecoration2(3,10));
        }
    }

    /**
     * needFinish is unboxed into the field, so null is not accepted.
     */
    public PhotosAdapter(Context context, String houseId, String title, List<PictureBean.PicturesBean> pictures, Boolean needFinish){
        this.context = context;
        this.houseId = houseId;
        this.title = title;
        this.pictures = pictures;
        this.needFinish = needFinish;
    }

    @Override
    public int getItemCount() {
        return pictures != null ? pictures.size() : 0;
    }

    /**
     * getTitle() is a flag: true marks a header (type 1), false a photo grid (type 0), and
     * onCreateViewHolder relies on these numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (pictures.get(position).getTitle()){
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * pos indexes within the nested grid, while position is this row's layout position, used to
     * read the catalog id. VR entries read urls and others read thumbs; a pos beyond the chosen
     * list opens nothing, but the finish step still runs.
     */
    private void onPhotoItemClick(RecyclerView.ViewHolder holder, List urls, List thumbs, View view, int pos) {
        int position = holder.getLayoutPosition();
        //如果点击的是VR接口
        if ("812".equals(pictures.get(position).getCatalog_id())) {
            if (pos < urls.size()) {
                String url = (String) urls.get(pos);
                Intent intent = new Intent(context, VRActivity.class);
                intent.putExtra("html_title", title);
                intent.putExtra("html_url", url);
                context.startActivity(intent);
            }
        } else {
            if (pos < thumbs.size()) {
                String url = (String) thumbs.get(pos);
                Intent intent = new Intent(context, PhotosActivity.class);
                intent.putExtra("house_id", houseId);
                intent.putExtra("url", url);
                intent.putExtra("need_finish", needFinish);
                context.startActivity(intent);
            }
        }
        if (needFinish){
            ((PhotosAllActivity)context).finish();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CatalogHeaderViewHolder){
            String catalogTitle;
            // e.g. a header at 0 titled "Interior" followed by an entry with 8 thumbs shows
            // "Interior（8）"; the last entry, or one whose next entry has null thumbs, shows the
            // bare title.
            if (pictures.size() > position + 1){
                if (pictures.get(position+1).getThumbs() != null){
                    catalogTitle = pictures.get(position).getCatalog_title()
                            + "（" + pictures.get(position + 1).getThumbs().size() + "）";
                } else {
                    catalogTitle = pictures.get(position).getCatalog_title();
                }
            } else {
                catalogTitle = pictures.get(position).getCatalog_title();
            }
            ((CatalogHeaderViewHolder)holder).catalogTitle.setText(catalogTitle);

            // Only the first header is made focusable; both branches set focus because holders are
            // recycled.
            if (position == 0) {
                holder.itemView.setFocusable(true);
                holder.itemView.setFocusableInTouchMode(true);
            } else {
                holder.itemView.setFocusable(false);
                holder.itemView.setFocusableInTouchMode(false);
            }

        } else if(holder instanceof PhotoListViewHolder) {
            List thumbs = pictures.get(position).getThumbs();
            List urls = pictures.get(position).getUrls();
            // A new PhotosItemAdapter is built on every bind, carrying the catalog id, and its
            // click callback captures this row's url and thumb lists.
            PhotosItemAdapter adapter = new PhotosItemAdapter(thumbs, pictures.get(position).getCatalog_id());
            ((PhotoListViewHolder)holder).photoList.setAdapter(adapter);

            adapter.setOnItemClickListener((v, pos)-> onPhotoItemClick(holder, urls, thumbs, v, pos));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1){
            View item = LayoutInflater.from(parent.getContext()).inflate(2131493239, parent, false);
            return new CatalogHeaderViewHolder(item);
        } else {
            View item = LayoutInflater.from(parent.getContext()).inflate(2131493237, parent, false);
            return new PhotoListViewHolder(item);
        }
    }
}
