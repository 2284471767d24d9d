/*
 * Pairs a string total with record_list, whose elements are OcrPhoneBean.BookListBean, so any
 * change to that nested type changes what each record here holds.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class CallRecordsBean {

    private String total;
    private List<OcrPhoneBean.BookListBean> record_list;

    public String getTotal() {
        return total;
    }

    public List<OcrPhoneBean.BookListBean> getRecord_list() {
        return record_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setRecord_list(List<OcrPhoneBean.BookListBean> record_list) {
        this.record_list = record_list;
    }
}
