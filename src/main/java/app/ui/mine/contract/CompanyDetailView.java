/*
 * Callbacks for creating or editing a team: company details, an upload token, and boolean results
 * for saving and for the company flag.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.CompanyDetailBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

/**
 * 创建/编辑团队：企业详情、上传凭证和保存结果
 */
public interface CompanyDetailView extends BaseView {

    void showCompanyDetail(CompanyDetailBean bean);

    void showTempToken(TempTokenBean bean);

    void setSaveResult(boolean success);

    void setCompanyFlag(boolean success);
}
