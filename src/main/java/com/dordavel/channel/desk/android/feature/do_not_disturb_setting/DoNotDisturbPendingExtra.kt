/*
 * Carries a chosen clear-after option and its optional clear time as a parcelable activity-result
 * extra. Writing stores the enum name, then a presence flag, then the time only when it exists.
 * The creator reads the fields back in exactly that order.
 */
package com.dordavel.channel.desk.android.feature.do_not_disturb_setting

import android.os.Parcel
import android.os.Parcelable
import com.dordavel.channel.desk.android.enumerate.DoNotDisturbClearAfter

data class DoNotDisturbPendingExtra(
    val doNotDisturbClearAfter: DoNotDisturbClearAfter,
    val doNotDisturbClearAt: Long?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(doNotDisturbClearAfter.name)
        // A flag of 1 followed by the long, or a lone 0 for null; the read side depends on this
        // order.
        doNotDisturbClearAt?.also {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoNotDisturbPendingExtra> = DoNotDisturbPendingExtraCreator()
    }

    class DoNotDisturbPendingExtraCreator : Parcelable.Creator<DoNotDisturbPendingExtra> {
        override fun createFromParcel(parcel: Parcel): DoNotDisturbPendingExtra = DoNotDisturbPendingExtra(
            doNotDisturbClearAfter = DoNotDisturbClearAfter.valueOf(parcel.readString()!!),
            doNotDisturbClearAt = parcel.readInt().let {
                // A 0 flag means no long was written, so nothing more is read.
                if (it == 0) null else parcel.readLong()
            }
        )
        override fun newArray(size: Int): Array<out DoNotDisturbPendingExtra?> = arrayOfNulls(size)
    }
}
