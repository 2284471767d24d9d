/*
 * Models a comment list response: a total, then top-level comments, each carrying its own reply
 * count and list of replies. Replies add the addressed user's id, name and thumb, so the thread is
 * two levels deep. Every field is a nullable string except the lists, which start empty, and each
 * toString prints nested lists through the inner classes' own toString.
 */
package com.brametec.planner.ui.mine.bean

class VideoCommentBean {
    var total: String? = null
    var comment_list: List<CommentListBean> = emptyList()
    class CommentListBean {
        var id: String? = null
        var uid: String? = null
        var name: String? = null
        var thumb: String? = null
        var create_time: String? = null
        var content: String? = null
        var child_total: String? = null
        // child_total is a separate string, so nothing ties it to child_list's size.
        var child_list: List<ChildListBean> = emptyList()
        class ChildListBean {
            var id: String? = null
            var uid: String? = null
            var name: String? = null
            var thumb: String? = null
            var create_time: String? = null
            var content: String? = null
            var to_uid: String? = null
            var to_name: String? = null
            var to_user_thumb: String? = null

            override fun toString(): String {
                return "ChildListBean(id=$id, uid=$uid, name=$name, thumb=$thumb, create_time=$create_time, content=$content, to_uid=$to_uid, to_name=$to_name, to_user_thumb=$to_user_thumb)"
            }


        }

        override fun toString(): String {
            return "CommentListBean(id=$id, uid=$uid, name=$name, thumb=$thumb, create_time=$create_time, content=$content, child_total=$child_total, child_list=$child_list)"
        }
    }

    override fun toString(): String {
        return "VideoCommentBean(total=$total, comment_list=$comment_list)"
    }

    companion object {
        const val typeZero = 0
        const val typeOne = 1
        const val typeTwo = 2
    }
}
