/*
 * Carries one commission rule across Android Parcels: writeToParcel flattens the four strings in
 * declaration order, and CREATOR rebuilds an instance by reading them back in that same order.
 */
package com.brametec.planner.ui.mine.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *  佣金规则
 */
data class Commission(val commission: String, val end_time: String, val id: String, val start_time: String): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in the secondary constructor, or fields land in
        // the wrong properties.
        parcel.writeString(commission)
        parcel.writeString(end_time)
        parcel.writeString(id)
        parcel.writeString(start_time)
    }
    override fun describeContents(): Int {
        // Zero means the contents hold no file descriptors.
        return 0
    }
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()) {
    }
    //伴生对象中提供Commission的Creator
    companion object CREATOR : Parcelable.Creator<Commission> {
        override fun createFromParcel(parcel: Parcel): Commission {
            return Commission(parcel)
        }

        override fun newArray(size: Int): Array<Commission?> {
            return arrayOfNulls(size)
        }
    }

}
