/*
 * Opens a chat, optionally positioned at a pivot message, and is built from a StreamChatLink. Its
 * fields go into the Parcel as three strings in a fixed order that LaunchChatActionCreator reads
 * back identically.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable
import io.channel.desk.android.domain.enumerate.ChatType

data class LaunchChatExtraAction(val chatType: ChatType, val chatId: String, val pivotMessageId: String?) : LaunchAction {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name and restored with ChatType.valueOf, so the name read back
        // must match an existing constant or valueOf throws.
        dest.writeString(chatType.name)
        dest.writeString(chatId)
        // pivotMessageId may be null, and readString returns that null on the way back.
        dest.writeString(pivotMessageId)
    }

    class LaunchChatActionCreator: Parcelable.Creator<LaunchChatExtraAction> {
        override fun createFromParcel(parcel: Parcel): LaunchChatExtraAction {
            return LaunchChatExtraAction(
                ChatType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LaunchChatExtraAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchChatExtraAction> = LaunchChatActionCreator()
    }
}
