/*
 * Serves as a navigation cache key for the team chat panels of one chat and can be written to and
 * restored from a Parcel. Write and read orders match field for field.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import android.os.Parcel
import android.os.Parcelable
import io.channel.desk.android.domain.enumerate.ChatType
import app.navigation.CacheKey

data class CacheableTeamChatPanelsScreen(
    val chatId: String,
    override val id: String = "CacheableTeamChatPanelsScreen_${chatId}",
    val channelId: String,
    val managerId: String,
    val chatType: ChatType,
    private val initialUserId: String? = null,
) : CacheKey, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chatId)
        // The id is written explicitly, so a custom id survives restore instead of being rebuilt
        // from chatId.
        dest.writeString(id)
        dest.writeString(channelId)
        dest.writeString(managerId)
        dest.writeString(chatType.name)
        // Optional; a null value is written and read back as null.
        dest.writeString(initialUserId)
    }

    companion object CREATOR : Parcelable.Creator<CacheableTeamChatPanelsScreen> {

        override fun createFromParcel(parcel: Parcel): CacheableTeamChatPanelsScreen {
            val chatId = parcel.readString()!!
            val id = parcel.readString()!!
            val channelId = parcel.readString()!!
            val managerId = parcel.readString()!!
            // Fails with an exception if the stored name no longer matches a ChatType constant.
            val chatType = ChatType.valueOf(parcel.readString()!!)
            val initialUserId = parcel.readString()

            return CacheableTeamChatPanelsScreen(
                chatId = chatId,
                id = id,
                channelId = channelId,
                managerId = managerId,
                chatType = chatType,
                initialUserId = initialUserId,
            )
        }

        override fun newArray(size: Int): Array<CacheableTeamChatPanelsScreen?> = arrayOfNulls(size)
    }
}
