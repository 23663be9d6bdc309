/*
 * Converts a desk meet link both ways. fromUrl pulls five capture groups from a whole-URL match,
 * and toUrl rebuilds the URL from the same fields, joining chat name and id with a hyphen.
 */
package com.dordavel.channel.desk.android.model.deep_link

import kotlinx.parcelize.Parcelize
import app.di2.UrlPatterns
import io.channel.desk.android.domain.enumerate.ChatType
import java.util.regex.Pattern

@Parcelize
data class DalreLinLink(
    override val channelDomain: String,
    val chatType: ChatType,
    val chatName: String,
    val chatId: String,
    val messageId: String,
    val meetId: String
) : MeetLink {

    /**
     * Example: domain "acme", name "general", id "42", message "m1" and meet "x9" give
     * .../desk/acme/<chat type path>/general-42/m1/x9.
     */
    fun toUrl(): String {
        return String.format(
            "https://meet.channel.io/desk/%s/%s/%s/%s/%s",
            channelDomain, chatType.toUrl(), "$chatName-$chatId", messageId, meetId
        )
    }

    companion object {
        fun fromUrl(url: String): DalreLinLink? {
            val matcher = Pattern.compile(UrlPatterns.deskMeetUrl).matcher(url)
            // Groups 1, 4 and 5 fall back to an empty string when they captured nothing.
            if (matcher.matches() && matcher.groupCount() == 5) {
                // The third group holds the chat name and chat id joined by "-"
                val nameAndId = matcher.group(3).orEmpty()
                val typeAndId = if (nameAndId.contains("-")) {
                    listOf(nameAndId.substringBeforeLast("-"), nameAndId.substringAfterLast("-"))
                } else {
                    return null
                }

                return DalreLinLink(
                    matcher.group(1).orEmpty(),
                    ChatType.fromUrl(matcher.group(2)),
                    typeAndId[0],
                    typeAndId[1],
                    matcher.group(4).orEmpty(),
                    matcher.group(5).orEmpty()
                )
            }

            return null
        }
    }
}
