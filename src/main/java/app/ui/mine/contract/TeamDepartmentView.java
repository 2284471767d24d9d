/*
 * Callbacks for team members: department data, member detail data, error text, an empty state, and
 * an empty-team state.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.MyTeamMemberBean;

import app.planner.core.ui.base.BaseView;

/**
 * 团队成员：部门和成员
 */
public interface TeamDepartmentView extends BaseView {

    void showTeamDepartment(DepartmentBean bean);

    void showMemberDetail(MyTeamMemberBean bean);

    void showError(String msg);

    void showEmpty();

    void onTeamEmpty();
}
