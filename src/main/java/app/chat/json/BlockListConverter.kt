/*
 * Converts a list of blocks to and from JSON with channelJson. A null input and any encode or
 * decode failure both come back as null.
 */
package app.chat.json

import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class BlockListConverter {
    fun toJson(blocks: List<Block>?): String? {
        return runCatching { blocks?.let { channelJson.encodeToString<List<Block>>(it) } }.getOrNull()
    }

    fun fromJson(json: String?): List<Block>? {
        return runCatching { json?.let { channelJson.decodeFromString<List<Block>>(it) } }.getOrNull()
    }
}
