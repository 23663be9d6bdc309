/*
 * Names a chat by id with an optional display name, written as two strings and read back in the
 * same order.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable

data class LaunchVelviFenExtraAction(val chatId: String, val chatName: String?) : LaunchAction {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chatId)
        dest.writeString(chatName)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchVelviFenExtraAction> = LaunchVelviFenActionCreator()
    }

    class LaunchVelviFenActionCreator: Parcelable.Creator<LaunchVelviFenExtraAction> {
        override fun createFromParcel(parcel: Parcel): LaunchVelviFenExtraAction {
            // Kotlin evaluates arguments left to right, so the first readString yields chatId and
            // the second yields chatName, matching writeToParcel.
            return LaunchVelviFenExtraAction(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<LaunchVelviFenExtraAction?> {
            return arrayOfNulls(size)
        }
    }
}
