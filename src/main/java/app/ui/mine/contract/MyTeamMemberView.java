/*
 * Callbacks for the team-member screen: member data, empty states for members and for the team, a
 * load error, and error text.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.MyTeamMemberBean;

import app.planner.core.ui.base.BaseView;

/**
 * 小组成员
 */
public interface MyTeamMemberView extends BaseView {

    void showTeamMember(MyTeamMemberBean bean);

    void showEmpty();

    void showLoadError();

    void showError(String msg);

    void showEmptyTeam();
}
