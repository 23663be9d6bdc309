/*
 * Describes a deep link to a voice-mail message, builds its web URL and writes it into a Parcel so
 * it can pass between Android components; CREATOR rebuilds it by reading the fields back in the
 * same order.
 */
package com.dordavel.channel.desk.android.model.deep_link

import android.os.Parcel
import android.os.Parcelable

import io.channel.desk.android.domain.enumerate.ChatType

data class VoiceMailMessageLink(
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    val rootMessageId: String,
    override val messageId: String?,
) : ChatLink {
    override fun generateChatLink(domain: String, previewableChatId: String?): String {
        // When messageId is null, rootMessageId fills the last path segment, so a link to the
        // voice mail itself ends with rootMessageId twice.
        return "https://desk.channel.io/%s/voice-mails/%s/%s/%s/%s"
            .format(domain, chatType.toUrl(), previewableChatId, rootMessageId, messageId ?: rootMessageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
        dest.writeString(chatType.name)
        dest.writeString(chatId)
        dest.writeString(rootMessageId)
        dest.writeString(messageId)
    }

    class Creator : Parcelable.Creator<VoiceMailMessageLink> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; chatType comes back through
         * its enum name, and only messageId may be null.
         */
        override fun createFromParcel(parcel: Parcel) = VoiceMailMessageLink(
            parcel.readString()!!,
            enumValueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
        )
        override fun newArray(size: Int): Array<VoiceMailMessageLink?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceMailMessageLink> = Creator()
    }
}
