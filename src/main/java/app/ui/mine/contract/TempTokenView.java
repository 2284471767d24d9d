/*
 * Callbacks for feedback: an upload token and whether submission succeeded.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

/**
 * 意见反馈：上传凭证和提交结果
 */
public interface TempTokenView extends BaseView {

    void showTempToken(TempTokenBean bean);

    void setFeedbackResult(boolean success);
}
