/*
 * Extends BaseView with two methods, one taking an info-date bean and one an intent-date bean.
 */
package app.client.view;

import com.brametec.planner.ui.client.bean.InfoDateBean;
import com.brametec.planner.ui.client.bean.IntentDateBean;

import app.planner.core.ui.base.BaseView;

public interface DateView extends BaseView {
    void showInfoDate(InfoDateBean entity);
    void showIntentDate(IntentDateBean entity);
}
