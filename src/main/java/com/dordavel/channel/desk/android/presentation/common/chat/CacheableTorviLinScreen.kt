/*
 * Serves as a navigation cache key for the user chat panels of one chat and can be written to and
 * restored from a Parcel. Unlike the team chat panels key, it has no chat type and always requires
 * an initial user.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import android.os.Parcel
import android.os.Parcelable
import app.navigation.CacheKey

data class CacheableTorviLinScreen(
    val chatId: String,
    override val id: String = "CacheableTorviLinScreen_${chatId}",
    val channelId: String,
    val managerId: String,
    val initialUserId: String,
) : CacheKey, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chatId)
        dest.writeString(id)
        dest.writeString(channelId)
        dest.writeString(managerId)
        dest.writeString(initialUserId)
    }

    companion object CREATOR : Parcelable.Creator<CacheableTorviLinScreen> {

        override fun createFromParcel(parcel: Parcel): CacheableTorviLinScreen {
            val chatId = parcel.readString()!!
            val id = parcel.readString()!!
            val channelId = parcel.readString()!!
            val managerId = parcel.readString()!!
            // All five fields are required; a null initialUserId throws here.
            val initialUserId = parcel.readString()!!

            return CacheableTorviLinScreen(
                chatId = chatId,
                id = id,
                channelId = channelId,
                managerId = managerId,
                initialUserId = initialUserId,
            )
        }

        override fun newArray(size: Int): Array<CacheableTorviLinScreen?> = arrayOfNulls(size)
    }
}
