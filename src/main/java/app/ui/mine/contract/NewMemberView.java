/*
 * Callbacks for new-member requests: the request data, two separate failure callbacks, and a
 * boolean result flag.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.NewMemberBean;

import app.planner.core.ui.base.BaseView;

/**
 * 新成员申请
 */
public interface NewMemberView extends BaseView {

    void showNewMember(NewMemberBean bean);

    void showLoadError();

    void showLoadFailed();

    void setNewMemberFlag(boolean success);
}
