package app.client.view;

import android.widget.TextView;

import com.brametec.planner.ui.client.bean.TagListBean;

import app.planner.core.ui.base.BaseView;

/**
 * The (un)select callbacks hand back the TextView together with its tag, so the view restyles the widget
 * it owns.
 */
public interface TagView extends BaseView {
    void showTagList(TagListBean entity);

    void onTagAdded(String newTagName, TagListBean.TagBean tag);
    void onLabelsUpdated(boolean success);
    void onTagDeleted(boolean tagSelected, int position);
    void onTagUnselected(TextView textView, TagListBean.TagBean tag);
    void onTagSelected(TextView textView, TagListBean.TagBean tag);
}
