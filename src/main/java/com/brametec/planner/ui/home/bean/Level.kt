/*
 * Id and label pair, both nullable, that can be passed through a Parcel between Android
 * components.
 */
package com.brametec.planner.ui.home.bean

import android.os.Parcel
import android.os.Parcelable

data class Level(
    val id: String?,
    val text: String?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; swapping either breaks restoring.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Parcel rebuild Level objects and arrays.
     */
    companion object CREATOR : Parcelable.Creator<Level> {
        override fun createFromParcel(parcel: Parcel): Level {
            return Level(parcel)
        }

        override fun newArray(size: Int): Array<Level?> {
            return arrayOfNulls(size)
        }
    }

}
