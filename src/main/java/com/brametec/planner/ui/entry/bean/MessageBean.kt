/*
 * Holds a notification's routing data and implements Parcelable so it can be put into Intent
 * extras.
 */
package com.brametec.planner.ui.entry.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default of 0 or null, so an instance can be built with no arguments.
 */
class MessageBean(
    val type: Int = 0,
    val id: Int = 0,
    val title: String? = null,
    val url: String? = null,
    val extend: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back in the same
     * order, so changing one side without the other mixes up the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeInt(id)
        out.writeString(title)
        out.writeString(url)
        out.writeString(extend)
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun toString(): String {
        return "MessageBean{" +
                "type=" + type +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", extend='" + extend + '\'' +
                '}'
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor when the extra is read.
     */
    companion object CREATOR : Parcelable.Creator<MessageBean> {
        override fun createFromParcel(source: Parcel) = MessageBean(source)
        override fun newArray(size: Int) = arrayOfNulls<MessageBean>(size)
    }
}
