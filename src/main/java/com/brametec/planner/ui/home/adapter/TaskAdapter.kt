/*
 * Shows Task rows, each with name, script name, status, call progress and an options panel that
 * can be expanded. Expansion is stored per position in expandedPositions and read only while
 * binding, so a tap on the more view changes that map and then asks RecyclerView to rebind.
 * Restart and the two delete actions go out through the listener set by setOnItemClickListener,
 * tagged with a ViewName. The script, edit and record actions start activities straight from the
 * context passed in, and do nothing when that context is null.
 */
package com.brametec.planner.ui.home.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brametec.planner.R
import com.brametec.planner.databinding.ItemTaskBinding
import com.brametec.planner.ui.home.activity.RecordActivity
import com.brametec.planner.ui.home.activity.TaskCreateActivity
import com.brametec.planner.ui.home.activity.VerbalTrickDetailActivity
import com.brametec.planner.ui.home.bean.Task
import com.brametec.planner.widget.MarqueeTextView
import com.brametec.planner.util.CommonUtil

class TaskAdapter(val context: Context?, private val list: List<Task>) :
    RecyclerView.Adapter<TaskAdapter.MyViewHolder>() {

    /**
     * Both arrow icons are loaded once per adapter and shared by every row.
     */
    private val upIcon: Drawable = CommonUtil.getDrawable(R.drawable.icon_more_up)
    private val downIcon: Drawable = CommonUtil.getDrawable(R.drawable.icon_more_down)
    /**
     * Keyed by adapter position. A missing key reads as false, so every row starts collapsed.
     */
    private var expandedPositions: SparseBooleanArray = SparseBooleanArray()
    private var itemClickListener: ((ViewName, Int) -> Unit)? = null

    /**
     * setCompoundDrawables draws a drawable at the bounds it already has, so the bounds are set to
     * the minimum size before any row attaches the icons.
     */
    init {
        upIcon.setBounds(0, 0, upIcon.minimumWidth, upIcon.minimumHeight)
        downIcon.setBounds(0, 0, downIcon.minimumWidth, downIcon.minimumHeight)
    }

    /**
     * Makes every row collapse at its next bind. It sends no notification, so the caller must
     * refresh the list for the change to show.
     */
    fun clearExpanded() {
        expandedPositions.clear()
    }

    fun setOnItemClickListener(onItemClickListener: (ViewName, Int) -> Unit) {
        itemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val task: Task = list[position]
        holder.taskNameView.text = task.task_name
        // A null or empty scene_name shows a prompt to edit the task instead. The same test later
        // decides where a tap on this view leads.
        if (task.scene_name?.isNotEmpty() == true) {
            holder.verbalTrickView.setText(task.scene_name)
        } else {
            holder.verbalTrickView.setText("当前任务话术不存在，请编辑任务，选择话术。")
        }
        holder.rateView.text = task.called_success
        // A null status counts as "0", and a value that is not an integer string makes toInt
        // throw. Only 1 turns the text green; any other number uses the other colour.
        val status = (task.status ?: "0").toInt()
        if (status != 1) {
            holder.taskStatusView.setTextColor(CommonUtil.getColor(2131099970))
        } else {
            holder.taskStatusView.setTextColor(Color.GREEN)
        }
        holder.taskStatusView.text = task.status_text

        // A null total_num sets the maximum to 0.
        holder.progressBar.max = (task.total_num ?: "0").toInt()
        // The bar fills with called_num. For example, total "100" and called "30" give progress 30
        // and the text "30/100".
        val called: Int = (task.called_num ?: "0").toInt()
        holder.progressBar.progress = called
        holder.progressTextView.text = "$called/${task.total_num}"
        holder.createTimeView.text = "创建于" + task.created_at
        holder.robotNumView.text = task.robot
        if (expandedPositions.get(position)) {
            holder.optionsLayout.visibility = View.VISIBLE
            // Laid out while gone, its row must ask to be measured again or it stays 0 x 0.
            holder.optionsLayout.getChildAt(0).requestLayout()
            holder.moreView.setCompoundDrawables(null, null, upIcon, null)
        } else {
            holder.optionsLayout.visibility = View.GONE
            holder.moreView.setCompoundDrawables(null, null, downIcon, null)
        }
        // Only one item's options are expanded at a time
        holder.moreView.setOnClickListener {
            // Collapsing the open row only needs that row rebound. Opening a row clears every
            // other key first, so a full rebind is needed to close whichever row was open. For
            // example, with row 2 open, a tap on row 5's more view leaves only key 5 true, and the
            // rebind shows row 5 open and row 2 closed.
            if (expandedPositions.get(position)) {
                expandedPositions.put(position, false)
                notifyItemChanged(position)
            } else {
                expandedPositions.clear()
                expandedPositions.put(position, true)
                notifyDataSetChanged()
            }
        }
        // The listener gets the ViewName and the position this row had when it was bound.
        holder.restartView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.invoke(ViewName.START, position)
            }
        }
        // With a script name, the tap opens the script detail with its name and id. Without one,
        // it opens the task creation screen with the task.
        holder.verbalTrickView.setOnClickListener {
            if (task.scene_name?.isNotEmpty() == true) {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            VerbalTrickDetailActivity::class.java
                        ).putExtra("scene_name", task.scene_name).putExtra("scene_id", task.scene_id)
                    )
                }
            } else {
                if (context != null) {
                    context.startActivity(
                        Intent(context, TaskCreateActivity::class.java).putExtra(
                            "task",
                            task
                        )
                    )
                }
            }
        }
        // Passing the whole task through putExtra requires Task to be Serializable or Parcelable.
        holder.editView.setOnClickListener {
            if (context != null) {
                context.startActivity(Intent(context, TaskCreateActivity::class.java).putExtra(
                    "task",
                    task
                ))
            }
        }
        // The record screen gets both the task's id and its scene's id.
        holder.recordView.setOnClickListener {
            if (context != null) {
                context.startActivity(
                    Intent(context, RecordActivity::class.java).putExtra(
                        "task_id",
                        task.task_id
                    ).putExtra("scene_id", task.scene_id)
                )
            }
        }
        holder.deleteNotCallView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.invoke(ViewName.DELETE_NOT_CALL, position)
            }
        }
        holder.deleteTaskView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.invoke(ViewName.DELETE_TASK, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemTaskBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Caches the binding's generated views under names that say what each shows, so binding code
     * never uses the generated names.
     */
    class MyViewHolder(itemView: ItemTaskBinding) : RecyclerView.ViewHolder(itemView.root) {
        val taskNameView: TextView = itemView.textView11
        val taskStatusView: TextView = itemView.textView12
        val verbalTrickView: MarqueeTextView = itemView.marqueeTextView
        val rateView: TextView = itemView.textView6
        val progressBar: ProgressBar = itemView.progressBar
        val progressTextView: TextView = itemView.textView5
        val createTimeView: TextView = itemView.textView10
        val robotNumView: TextView = itemView.textView9
        val optionsLayout: ConstraintLayout = itemView.constraintLayout
        val moreView: TextView = itemView.textView4
        val restartView: TextView = itemView.textView8
        val editView: TextView = itemView.textView3
        val recordView: TextView = itemView.textView7
        val deleteNotCallView: TextView = itemView.textView
        val deleteTaskView: TextView = itemView.textView2

    }

    /**
     * Tells the listener which of the actions it handles was tapped.
     */
    enum class ViewName {
        START, DELETE_NOT_CALL, DELETE_TASK
    }
}
