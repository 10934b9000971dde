/*
 * Stores one combined-emoji pair both as a Room row and as a Parcelable. It also derives a remote
 * image URL for that pair from its two code strings and its date path segment.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "emojiKitchen")
data class EmojiKitchenItem @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo val left: String,
    @ColumnInfo val right: String,
    @ColumnInfo val date: String,
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them: id, left, right, then date. A null
     * string here throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Prefixes each dash-separated part with u. For example, left "a-b" and right "c" give
     * "ua-ub_uc.png".
     */
    private val filename: String
        get() = "u${left.replace("-", "-u")}_u${right.replace("-", "-u")}.png"

    /**
     * The path is the date segment, then the u-prefixed left code as a folder, then the filename.
     */
    val url: String
        get() = "https://www.gstatic.com/android/keyboard/emojikitchen/$date/u${
            left.replace(
                "-",
                "-u"
            )
        }/$filename"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(left)
        parcel.writeString(right)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmojiKitchenItem> {
        override fun createFromParcel(parcel: Parcel): EmojiKitchenItem {
            return EmojiKitchenItem(parcel)
        }

        override fun newArray(size: Int): Array<EmojiKitchenItem?> {
            return arrayOfNulls(size)
        }
    }
}
