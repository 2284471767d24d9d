/*
 * Shows the replies under one comment, either collapsed to the first reply plus a footer or
 * expanded to every reply plus a footer. getItemCount fixes the row count and getItemViewType
 * treats the last row as the footer whenever there is more than one row. onCreateViewHolder then
 * inflates the matching holder. Tapping the footer flips expanded and refreshes everything, and
 * tapping a reply sends the parent position and the reply position to the callback.
 */
package com.brametec.planner.ui.mine.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtil2
import app.util.ResUtils
import com.brametec.planner.R
import com.brametec.planner.ui.mine.bean.VideoCommentBean

/**
 * title: 评论回复
 * 类功能描述: 适配器
 */
class VideoCommentReplyAdapter(
    private var replies: List<VideoCommentBean.CommentListBean.ChildListBean>,
    private val parentPosition: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 回复类型
    private var replyType = 0

    // 底部类型
    private val footerType = 1

    // 是否展开
    private var expanded = false
    /**
     * Null until set; when called, its first argument is always the parentPosition given at
     * construction.
     */
    private var replyClickListener: ((parentPosition: Int, replyPosition: Int) -> Unit)? = null

    // 文字颜色
    private val nameColor = ResUtils.getColor(2131099993)
    /**
     * Both colours are read once per adapter instance, and a new instance is made each time the
     * parent row binds.
     */
    private val contentColor = ResUtils.getColor(2131099994)

    // 点击
    fun setReplyClickListener(onItemClick: (parentPosition: Int, replyPosition: Int) -> Unit): VideoCommentReplyAdapter {
        // Returns this, so the call can be chained into setAdapter.
        this.replyClickListener = onItemClick
        return this
    }

    // 总个数
    override fun getItemCount(): Int {
        // With 0 or 1 reply, the count equals the reply count and there is no footer. With 3
        // replies, the collapsed count is 2 (first reply plus footer) and the expanded count is 4.
        return when (!(replies.size > 1)) {
            true -> replies.size
            false -> when (expanded) {
                true -> replies.size + 1
                false -> 2
            }
        }
    }

    // 分类
    override fun getItemViewType(position: Int): Int {
        // With a single reply, itemCount is 1, so position 0 stays a reply. With 3 collapsed
        // replies, position 1 is the footer.
        return when ((itemCount > 1) && (position == itemCount - 1)) {
            true -> footerType
            false -> replyType
        }
    }

    //绑定视图
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindReply = getItemViewType(position) == replyType

        //回复内容
        if (bindReply) {
            // Safe as an index, because the footer always takes the last position, which leaves
            // reply positions below replies.size.
            val item = replies[position]
            val reply = holder as MyViewHolder
            // A null or empty to_name shows the sender's name alone, unstyled.
            if (item.to_name.isNullOrEmpty()) {
                reply.nameView.text = item.name
            } else {
                val name1 = item.name
                val name2 = item.to_name
                // For example, "Amy" and "Bob" give "Amy 回复 Bob". length is 3 and indexOf finds
                // "复" at 5, so nameEnd is 6 and the colour covers " 回复" at indices 3 to 5. The
                // search starts after the name, so a "复" inside the name is skipped.
                val text = "$name1 回复 $name2"
                val spannable: Spannable = SpannableString(text)
                val length: Int = if (item.name.isNullOrEmpty()) {
                    0
                } else {
                    item.name!!.length
                }
                val nameEnd: Int = text.indexOf("复", length) + 1
                spannable.setSpan(
                    ForegroundColorSpan(nameColor),
                    length,
                    nameEnd,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                reply.nameView.text = spannable
            }

            // Built the same way as the main comment's content: the tail from the end of content
            // to the end of text gets the colour and the 12dp size, and null content gives length
            // 0.
            val text = item.content.toString() + " " + item.create_time
            val spannable: Spannable = SpannableString(text)
            val length = if (item.content == null) 0 else item.content!!.length
            spannable.setSpan(
                ForegroundColorSpan(contentColor),
                length, text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(DensityUtil2.dp2px(12f)),
                length, text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            reply.contentView.text = spannable
            holder.itemView.setOnClickListener {
                if (replyClickListener != null) {
                    // Reports the position captured when this reply row was bound.
                    replyClickListener?.invoke(parentPosition, position)
                }
            }
        }

        //操作按钮
        if (!bindReply) {
            val bindPush = holder as FooterHolder
            // The footer reads "收起" when expanded; with 3 replies collapsed it reads "展开2条回复".
            if (expanded) {
                bindPush.countView.text = "收起"
            }
            if (!expanded) {
                bindPush.countView.text = "展开" + (replies.size - 1) + "条回复"
            }
            holder.itemView.setOnClickListener {
                // The whole list is refreshed because the count jumps between 2 and size+1 and the
                // footer moves to a new last position.
                expanded = !expanded
                notifyDataSetChanged()
            }
        }

    }

    //创建视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType: footerType gets the footer layout and any other
        // value gets the reply layout.
        if (viewType == footerType) {
            val layoutId = 2131493144
            val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return FooterHolder(itemView)
        } else {
            val layoutId = 2131493280
            val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return MyViewHolder(itemView)
        }
    }

    // 用户回复
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each ID must exist in the reply layout; otherwise findViewById returns null and
         * assigning it to these non-null properties throws.
         */
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val contentView: TextView = itemView.findViewById(R.id.tv_content)

    }

    //操作按钮
    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the footer's label, which onBindViewHolder sets to the expand or collapse text.
         */
        val countView: TextView = itemView.findViewById(R.id.tv_comment_reply_count)

    }

}
