/*
 * Wraps a comment_list of CommentListBean entries and a total kept as a string, which is stored
 * separately from the list's size.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class UserCommentBean {
    private List<CommentListBean> comment_list;
    private String total;

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public String getTotal() {
        return total;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
