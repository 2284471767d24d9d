/*
 * Callbacks for the user's group: departments and members as item lists, error text, a load error,
 * and a no-members state.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.MyTeamMemberBean;
import java.util.List;

import app.planner.core.ui.base.BaseView;

/**
 * 我的小组：部门、成员
 */
public interface TeamMemberListView extends BaseView {

    void showDepartmentList(List<DepartmentBean.DepartmentListBean> list);

    void showMemberList(List<MyTeamMemberBean.MemberListBean> list);

    void showError(String msg);

    void showLoadError();

    void showNoMembers();
}
