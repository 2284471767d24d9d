/*
 * Extends BaseView with methods that receive a client's detail bean, its tag list, a liked flag
 * with a click count, a timeout signal and two kinds of text message.
 */
package app.client.view;

import com.brametec.planner.ui.client.bean.ClientDetailBean;
import com.brametec.planner.ui.client.bean.TagListBean;

import app.planner.core.ui.base.BaseView;

public interface ClientDetailView extends BaseView {
    void showClientDetail(ClientDetailBean entity);

    void showClientTags(TagListBean entity);

    void showClientCount(boolean isLiked, int clickCount);

    void showTimeoutView();

    void showInfoToast(String infoMsg);

    void showToast(String msg);
}
