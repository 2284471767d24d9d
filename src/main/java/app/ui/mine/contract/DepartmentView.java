/*
 * Callbacks for joining a team: the department list and its detail, a count given as an int code,
 * a join-team result, and tip text.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.JoinTeamBean;

import app.planner.core.ui.base.BaseView;

/**
 * 加入团队：部门、搜索企业和申请结果
 */
public interface DepartmentView extends BaseView {

    void showDepartment(DepartmentBean bean);

    void showDepartmentDetail(DepartmentBean bean);

    void setDepartmentCount(int code);

    void showJoinTeam(JoinTeamBean bean);

    void showTip(String msg);
}
