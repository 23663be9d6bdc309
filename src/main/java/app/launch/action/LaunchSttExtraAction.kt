/*
 * Opens an STT message, identified by the chat, a root message and an optional pivot message. Four
 * strings are written in the order chatType name, chatId, rootMessageId, pivotMessageId, and
 * LaunchSttActionCreator must read them in that same order because Parcel values carry no field
 * names.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable
import io.channel.desk.android.domain.enumerate.ChatType

data class LaunchSttExtraAction(
    val chatType: ChatType,
    val chatId: String,
    val rootMessageId: String,
    val pivotMessageId: String?
) : LaunchAction {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chatType.name)
        dest.writeString(chatId)
        dest.writeString(rootMessageId)
        // Only this last value is nullable, so it is the only one read without a non-null
        // assertion.
        dest.writeString(pivotMessageId)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchSttExtraAction> = LaunchSttActionCreator()
    }

    class LaunchSttActionCreator: Parcelable.Creator<LaunchSttExtraAction> {
        override fun createFromParcel(parcel: Parcel): LaunchSttExtraAction {
            return LaunchSttExtraAction(
                ChatType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LaunchSttExtraAction?> {
            return arrayOfNulls(size)
        }
    }
}
