/*
 * Serves as a navigation cache key for one chat screen and can be written to and restored from a
 * Parcel. writeToParcel and createFromParcel must handle the fields in the same order, so any
 * added field needs a matching change in both.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import android.os.Parcel
import android.os.Parcelable
import app.chat.action.ChatAction2
import io.channel.desk.android.domain.enumerate.ChatType
import java.util.UUID
import app.navigation.CacheKey

data class CacheableChatScreen(
    override val id: String = UUID.randomUUID().toString(),
    private val chatType: ChatType,
    val chatId: String,
    val messageId: String?,
    val chatAction: ChatAction2?,
    val initialTeamChatSectionId: String?,
) : CacheKey, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Stored by constant name, so renaming a ChatType constant makes valueOf throw when an
        // older Parcel is restored.
        dest.writeString(chatType.name)
        dest.writeString(chatId)
        dest.writeString(messageId)
        // Null is allowed here and comes back as null from readParcelable.
        dest.writeParcelable(chatAction, flags)
        dest.writeString(initialTeamChatSectionId)
    }

    companion object CREATOR : Parcelable.Creator<CacheableChatScreen> {
        override fun createFromParcel(parcel: Parcel): CacheableChatScreen {
            // The id, chat type and chat id must be present; a missing value throws here rather
            // than producing a partial screen.
            val id = parcel.readString()!!
            val chatType = ChatType.valueOf(parcel.readString()!!)
            val chatId = parcel.readString()!!
            val messageId = parcel.readString()
            // Uses this class's loader so the ChatAction2 type can be found during unparceling.
            val chatAction: ChatAction2? = parcel.readParcelable(CacheableChatScreen::class.java.classLoader)
            val initialTeamChatSectionId = parcel.readString()
            return CacheableChatScreen(
                id = id,
                chatType = chatType,
                chatId = chatId,
                messageId = messageId,
                chatAction = chatAction,
                initialTeamChatSectionId = initialTeamChatSectionId
            )
        }

        override fun newArray(size: Int): Array<CacheableChatScreen?> = arrayOfNulls(size)
    }
}
