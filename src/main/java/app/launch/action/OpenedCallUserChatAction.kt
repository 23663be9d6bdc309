/*
 * Carries the id of a user chat as a launch action, parceled as a single string.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable

data class OpenedCallUserChatAction(val userChatId: String) : LaunchAction {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userChatId)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenedCallUserChatAction> = OpenedCallUserChatActionCreator()
    }

    class OpenedCallUserChatActionCreator: Parcelable.Creator<OpenedCallUserChatAction> {
        override fun createFromParcel(parcel: Parcel): OpenedCallUserChatAction {
            // Reads back the one string written by writeToParcel, and because userChatId is
            // non-null, the assertion holds for Parcels this class produced.
            return OpenedCallUserChatAction(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OpenedCallUserChatAction?> {
            return arrayOfNulls(size)
        }
    }
}
