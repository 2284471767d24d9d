/*
 * Callbacks for video playback: deletion done, a mini-program code, comments with their total as
 * text, and a comment-submission result.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.VideoCommentBean;
import java.util.List;

import app.planner.core.ui.base.BaseView;

/**
 * 视频播放：评论、小程序码和删除
 */
public interface VideoPlayView extends BaseView {

    void onDeleteSuccess();

    void showAcode(String acode);

    void showComments(String total, List<VideoCommentBean.CommentListBean> list);

    void onCommentSubmitted(boolean success);
}
