/*
 * Describes a remote mixed-emoji pair by two hyphen-joined codes, a date path segment and a count.
 * It builds an image URL from the codes and date, and moves through an Android Parcel in a fixed
 * field order.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import android.os.Parcel
import android.os.Parcelable

data class RemoteEmojiKitchenItem(
    val left: String,
    val right: String,
    val date: String,
    val count: Long
) : Parcelable {
    /**
     * The no-argument constructor gives empty strings and a zero count.
     */
    constructor() : this("", "", "", 0L)

    // Builds the Emoji Kitchen image URL: <base>/<date>/u<left>/u<left>_u<right>.png
    fun buildImageUrl(): String {
        return buildString {
            append("https://www.gstatic.com/android/keyboard/emojikitchen/")
            append(date)
            append("/u")
            // Each hyphen gains a u, so the left code 1f600-fe0f becomes u1f600-ufe0f in both the
            // folder and the file name.
            append(left.replace("-", "-u"))
            append("/u").append(left.replace("-", "-u"))
            append("_u").append(right.replace("-", "-u")).append(".png")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order createFromParcel reads them, so changing one side
     * breaks the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(left)
        dest.writeString(right)
        dest.writeString(date)
        dest.writeLong(count)
    }

    companion object CREATOR : Parcelable.Creator<RemoteEmojiKitchenItem> {
        override fun createFromParcel(parcel: Parcel): RemoteEmojiKitchenItem {
            // Each !! throws if a string read back from the parcel is null.
            return RemoteEmojiKitchenItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RemoteEmojiKitchenItem?> {
            return arrayOfNulls(size)
        }

    }

}
