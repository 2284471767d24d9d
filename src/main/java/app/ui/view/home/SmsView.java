/*
 * View contract for SMS screens: acode or its error, a code, send results, and temporary tokens.
 */
package app.ui.view.home;

import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

public interface SmsView extends BaseView {


    void showAcode(String code);

    void showAcodeError();

    void showCode(String code);

    void showSendResult(boolean success, String code);

    void showTempToken(TempTokenBean data);
}
