/*
 * Callbacks for scanning numbers by OCR: a visitor phone, the OCR result, two failure callbacks,
 * and a success flag.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.OcrPhoneBean;

import app.planner.core.ui.base.BaseView;

/**
 * OCR扫描号码
 */
public interface OcrPhoneView extends BaseView {

    void showVisitorPhone(String phone);

    void showOcrPhone(OcrPhoneBean bean);

    void showLoadError();

    void showLoadFailed();

    void setOcrFlag(boolean success);
}
