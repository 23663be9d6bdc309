/*
 * Converts a UserChatSource to and from JSON with channelJson. A null input and any serialization
 * error both yield null, and nothing is thrown.
 */
package app.chat.json

import io.channel.desk.android.domain.model.UserChatSource
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class UserChatSourceConverter {
    fun fromJson(json: String?): UserChatSource? {
        return runCatching { json?.let { channelJson.decodeFromString<UserChatSource>(it) } }.getOrNull()
    }

    fun toJson(userChatSource: UserChatSource?): String? {
        return runCatching { userChatSource?.let { channelJson.encodeToString(it) } }.getOrNull()
    }
}
