package app.client.view;

import android.widget.TextView;

import com.brametec.planner.ui.client.bean.TagListBean;

import app.planner.core.ui.base.BaseView;

/**
 * The style setters receive the TextView together with its tag, so the presenter chooses the style
 * while the view owns the widget.
 */
public interface TagView extends BaseView {
    void showTagList(TagListBean entity);

    void onTagNameChanged(String newTagName, TagListBean.TagBean tag);
    void setTagsEnabled(boolean enabled);
    void setTagSelected(boolean isSelect, int selectIndex);
    void setTagStyleDefault(TextView textView, TagListBean.TagBean tag);
    void setTagStyleSelected(TextView textView, TagListBean.TagBean tag);
}
