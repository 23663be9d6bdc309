/*
 * Opens a voice mail message and is built from a VoiceMailMessageLink, identifying the chat, the
 * root message and an optional pivot message. Writing and reading follow the same four-string
 * order: chatType name, chatId, rootMessageId, pivotMessageId.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable
import io.channel.desk.android.domain.enumerate.ChatType

data class LaunchVoiceMailExtraAction(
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
        dest.writeString(pivotMessageId)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchVoiceMailExtraAction> = LaunchVoiceMailActionCreator()
    }

    class LaunchVoiceMailActionCreator: Parcelable.Creator<LaunchVoiceMailExtraAction> {
        override fun createFromParcel(parcel: Parcel): LaunchVoiceMailExtraAction {
            // Left-to-right argument evaluation keeps each readString aligned with the value
            // written in that position, and a ChatType name with no matching constant makes
            // valueOf throw.
            return LaunchVoiceMailExtraAction(
                ChatType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LaunchVoiceMailExtraAction?> {
            return arrayOfNulls(size)
        }
    }
}
