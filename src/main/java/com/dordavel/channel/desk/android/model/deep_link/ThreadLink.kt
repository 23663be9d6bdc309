/*
 * Holds the ids for one message inside a thread under a root message in a chat, and can render
 * them as a web URL or move them through a Parcel. The URL uses a caller-supplied domain and chat
 * id rather than the stored chatId. CREATOR reads in the same order writeToParcel writes.
 */
package com.dordavel.channel.desk.android.model.deep_link

import android.os.Parcel
import android.os.Parcelable
import io.channel.desk.android.domain.enumerate.ChatType

data class ThreadLink(
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    val rootMessageId: String,
    override val messageId: String?
) : ChatLink, Parcelable {

    /**
     * With no messageId, the root id is repeated in the last slot, so root "m7" ends .../m7/m7. A
     * null previewableChatId is printed as "null".
     */
    override fun generateChatLink(domain: String, previewableChatId: String?): String {
        return "https://app.example/%s/threads/%s/%s/%s/%s".format(
            domain,
            chatType.toUrl(),
            previewableChatId,
            rootMessageId,
            messageId ?: rootMessageId
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreadLink> = object : Parcelable.Creator<ThreadLink> {
            // Field order must match writeToParcel. chatType is restored from its enum name, and
            // only messageId is nullable.
            override fun createFromParcel(source: Parcel): ThreadLink = ThreadLink(
                channelId = source.readString()!!,
                chatType = ChatType.valueOf(source.readString()!!),
                chatId = source.readString()!!,
                rootMessageId = source.readString()!!,
                messageId = source.readString()
            )

            override fun newArray(size: Int): Array<ThreadLink?> = arrayOfNulls(size)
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
