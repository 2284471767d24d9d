/*
 * Callbacks for real-name verification: current verification data, an upload token, submission
 * done, hiding the loading state, and error text.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.AuthenticateBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

/**
 * 实名认证：认证信息、上传凭证和提交结果
 */
public interface AuthView extends BaseView {

    void showAuthenticate(AuthenticateBean bean);

    void showTempToken(TempTokenBean bean);

    void onAuthSubmitted();

    void hideAuthLoading();

    void showErrorMessage(String msg);
}
