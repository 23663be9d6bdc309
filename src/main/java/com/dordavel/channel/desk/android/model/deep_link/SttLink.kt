/*
 * Holds the ids that point at one message under a root message's stt in a chat, and turns them
 * into a web URL or a Parcel. generateChatLink builds the URL from these ids plus a domain and a
 * chat id supplied by the caller. writeToParcel and CREATOR must keep the same field order.
 */
package com.dordavel.channel.desk.android.model.deep_link

import android.os.Parcel
import android.os.Parcelable
import io.channel.desk.android.domain.enumerate.ChatType

data class SttLink(
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    val rootMessageId: String,
    override val messageId: String?
) : ChatLink, Parcelable {

    /**
     * The five %s slots fill in order. When messageId is null, the root id fills both last slots,
     * so root "r1" gives .../r1/r1. The chat slot takes previewableChatId, not chatId, and
     * String.format prints a null there as "null".
     */
    override fun generateChatLink(domain: String, previewableChatId: String?): String {
        return "https://app.example/%s/stts/%s/%s/%s/%s".format(
            domain,
            chatType.toUrl(),
            previewableChatId,
            rootMessageId,
            messageId ?: rootMessageId
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SttLink> = object : Parcelable.Creator<SttLink> {
            // Reads strings in the same order writeToParcel writes them. chatType comes back from
            // its enum name through valueOf, and only messageId may be null.
            override fun createFromParcel(source: Parcel): SttLink = SttLink(
                channelId = source.readString()!!,
                chatType = ChatType.valueOf(source.readString()!!),
                chatId = source.readString()!!,
                rootMessageId = source.readString()!!,
                messageId = source.readString()
            )

            override fun newArray(size: Int): Array<SttLink?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
        dest.writeString(chatType.name)
        dest.writeString((chatId))
        dest.writeString(rootMessageId)
        dest.writeString(messageId)
    }
}
