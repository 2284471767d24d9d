/*
 * A task with its scene, line, status and call counts, all held as strings, that can travel in an
 * Intent as a Parcelable. writeToParcel writes the twelve fields in declaration order. The Parcel
 * constructor reads them back in that same order, so the two must always change together.
 */
package com.brametec.planner.ui.home.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Passed to the task editor as the "task" extra.
 */
data class Task(
    val task_id: String,
    val task_name: String?,
    val scene_id: String?,
    val scene_name: String?,
    val line_id: String?,
    val status: String?,
    val status_text: String?,
    val total_num: String?,
    val called_num: String?,
    val called_success: String?,
    val created_at: String?,
    val robot: String?
) : Parcelable {
    /**
     * readString may return null, so task_id, the only non-null field, falls back to an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(task_id)
        parcel.writeString(task_name)
        parcel.writeString(scene_id)
        parcel.writeString(scene_name)
        parcel.writeString(line_id)
        parcel.writeString(status)
        parcel.writeString(status_text)
        parcel.writeString(total_num)
        parcel.writeString(called_num)
        parcel.writeString(called_success)
        parcel.writeString(created_at)
        parcel.writeString(robot)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This companion is named CREATOR because Android looks up that static field to rebuild a Task
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            return Task(parcel)
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }
}
