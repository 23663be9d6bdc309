/*
 * Builds and parses meet URLs for a team chat. toUrl writes domain, chat type and a "name-id"
 * segment, and fromUrl matches the same shape with UrlPatterns.deskPathUrl to rebuild the object.
 * The Parcel methods carry the four fields in a fixed order that CREATOR and writeToParcel share.
 */
package com.dordavel.channel.desk.android.model.deep_link

import android.os.Parcel
import android.os.Parcelable
import app.di2.UrlPatterns
import io.channel.desk.android.domain.enumerate.ChatType
import java.util.regex.Pattern

/**
 * Used to generate and parse meet links of a team chat
 */
data class TeamChatMeetLink(
    override val channelDomain: String,
    val chatType: ChatType,
    val chatName: String,
    val chatId: String
) : MeetLink, Parcelable {

    /**
     * Joins name and id with a hyphen in the last segment, so name "design" and id "42" give
     * .../design-42. fromUrl splits on that hyphen to get them back.
     */
    fun toUrl(): String = String.format(
        "https://call.example/desk/%s/%s/%s",
        channelDomain,
        chatType.toUrl(),
        "$chatName-$chatId"
    )

    companion object {
        // Returns null unless the whole url matches and the pattern has exactly three groups.
        // Group 1 is the domain, group 2 goes to ChatType.fromUrl, and group 3 is the name-id
        // pair.
        fun fromUrl(url: String): TeamChatMeetLink? {
            return Pattern.compile(UrlPatterns.deskPathUrl).matcher(url).let { matcher ->
                if (matcher.matches() && matcher.groupCount() == 3) {
                    // last group has the form "<chatName>-<chatId>"
                    val segment = matcher.group(3) ?: return null
                    if ('-' !in segment) return null
                    val name = segment.substringBeforeLast("-")
                    val id = segment.substringAfterLast("-")

                    // A missing domain group becomes "". The segment is split at its last
                    // hyphen, so "a-b-c" gives name "a-b" and id "c".
                    TeamChatMeetLink(
                        channelDomain = matcher.group(1) ?: "",
                        chatType = ChatType.fromUrl(matcher.group(2)),
                        chatName = name,
                        chatId = id
                    )
                } else null
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TeamChatMeetLink> = object : Parcelable.Creator<TeamChatMeetLink> {
            // Reads fields in the order writeToParcel wrote them, and restores chatType by enum
            // name.
            override fun createFromParcel(source: Parcel): TeamChatMeetLink = TeamChatMeetLink(
                channelDomain = source.readString()!!,
                chatType = ChatType.valueOf(source.readString()!!),
                chatName = source.readString()!!,
                chatId = source.readString()!!
            )

            override fun newArray(size: Int): Array<TeamChatMeetLink?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelDomain)
        dest.writeString(chatType.name)
        dest.writeString(chatName)
        dest.writeString((chatId))
    }
}
