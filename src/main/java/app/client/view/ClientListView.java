/*
 * Extends BaseView with three methods: one receives a client bean, one a follow-option bean and
 * one a text message.
 */
package app.client.view;

import com.brametec.planner.ui.client.bean.ClientBean;
import com.brametec.planner.ui.client.bean.FollowOptionBean;

import app.planner.core.ui.base.BaseView;

public interface ClientListView extends BaseView {
    void showClient(ClientBean entity);

    void showClientFollowOption(FollowOptionBean entity);

    void showToast(String message);
}
