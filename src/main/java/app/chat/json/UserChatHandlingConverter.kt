/*
 * Converts a UserChatHandling to and from JSON with channelJson.
 */
package app.chat.json

import io.channel.desk.android.domain.model.UserChatHandling
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class UserChatHandlingConverter {
    fun fromJson(json: String?): UserChatHandling? {
        // A malformed string gives null, just as a null input does, so the caller cannot tell the
        // two apart.
        return runCatching { json?.let { channelJson.decodeFromString<UserChatHandling>(it) } }.getOrNull()
    }

    fun toJson(userChatHandling: UserChatHandling?): String? {
        return runCatching { userChatHandling?.let { channelJson.encodeToString(it) } }.getOrNull()
    }
}
