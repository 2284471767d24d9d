/*
 * Displays top-level video comments, each with an avatar, a name and its content followed by the
 * creation time in a restyled tail. Each row also holds a nested reply list driven by
 * VideoCommentReplyAdapter. The host assigns the public comments list and sets one
 * CommentClickListener. That listener gets both comment taps and reply taps, and each reply
 * adapter is given its parent row's position at bind time so reply taps can name their comment.
 */
package com.brametec.planner.ui.mine.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.util.DensityUtil2
import app.util.ResUtils
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ItemVideoCommentBinding
import com.brametec.planner.ui.mine.bean.VideoCommentBean
import com.brametec.planner.widget.MyItemDecoration2

/**
 * title: 视频评论
 * 类功能描述: 主评论适配器
 */
class VideoCommentAdapter : RecyclerView.Adapter<VideoCommentAdapter.MyViewHolder>() {

    /**
     * Starts empty, so nothing shows until the host assigns a list; assigning it does not refresh
     * the view, so a notify call must follow.
     */
    var comments: List<VideoCommentBean.CommentListBean> = emptyList()
    private var listener: CommentClickListener? = null

    // 点击回调
    fun setCommentClickListener(onItemClickListener: CommentClickListener) {
        this.listener = onItemClickListener
    }

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemVideoCommentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    // 绑定视图
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = comments[position]
        // Uses the application context rather than the row's context to load the thumb into the
        // avatar.
        ImageLoader.loadImage(
            App.getAppContext(),
            item.thumb,
            holder.avatarView
        )
        holder.nameView.text = item.name

        // For example, content "Nice" and time "2d" give "Nice 2d", and the spans below cover from
        // index 4 to the end, the space and the time. With null content the text begins with
        // "null" but length is 0, so the whole string gets the spans.
        val text: String = item.content.toString() + " " + item.create_time
        val spannable: Spannable = SpannableString(text)
        val length = if (item.content == null) 0 else item.content!!.length
        // The colour span and the 12dp size span share the same range, so only the tail after the
        // content is restyled.
        spannable.setSpan(
            ForegroundColorSpan(
                ResUtils.getColor(2131099994)
            ),
            length, text.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(DensityUtil2.dp2px(12f)),
            length, text.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        holder.contentView.text = spannable

        // 条目点击
        holder.itemView.setOnClickListener {
            // Reports the position captured when this row was bound.
            if (listener != null) {
                listener!!.onItemClick(position)
            }
        }

        // 回复列表
        holder.repliesView.setAdapter(
            VideoCommentReplyAdapter(
            item.child_list,
            position
        ).setReplyClickListener { parentPosition: Int, replyPosition: Int ->
            if (listener != null) {
                // A new reply adapter is built on every bind, so its expanded state resets
                // whenever this row is rebound. setReplyClickListener returns the adapter itself,
                // which lets it go straight into setAdapter.
                listener!!.onReplyClick(parentPosition, replyPosition)
            }
        })

    }

    // 总个数
    override fun getItemCount(): Int {
        return comments.size
    }

    // ViewHolder
    class MyViewHolder(binding: ItemVideoCommentBinding) : RecyclerView.ViewHolder(binding.root) {

        val avatarView: ImageView
        val nameView: TextView
        val contentView: TextView
        val repliesView: RecyclerView

        init {

            //设置RecyclerView
            repliesView = binding.recyclerView
            // The layout manager and the item decoration are added once per holder here, not on
            // bind, so recycling a row does not stack decorations.
            repliesView.setLayoutManager(LinearLayoutManager(App.getAppContext()))
            repliesView.addItemDecoration(
                MyItemDecoration2(
                    10f,
                    0f,
                    2131099792
                )
            )

            //设置Item视图
            avatarView = binding.imageView
            nameView = binding.textView2
            contentView = binding.textView
        }
    }

    //点击回调
    interface CommentClickListener {

        /**
         * The host implements this; onReplyClick receives the comment's row position and the
         * reply's position within that comment.
         */
        fun onItemClick(position: Int)
        fun onReplyClick(parentPosition: Int, replyPosition: Int)

    }
}
