/*
 * Callbacks for SMS code sending: a sent string, an error string, and a finish signal.
 */
package app.home;

import app.planner.core.ui.base.BaseView;

public interface SmsCodeView extends BaseView {
    void onSmsCodeSent(String str);

    void onSmsCodeError(String str);

    void onFinish();
}
