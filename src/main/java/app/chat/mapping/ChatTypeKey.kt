/*
 * The text that stands for a chat type inside chat keys and snapshot ids: the type's serial name,
 * or null when it has none.
 */
package app.chat.mapping

import io.channel.desk.android.domain.enumerate.ChatType
import quadedex.serialNameOrNull

fun chatTypeKey(chatType: ChatType): String? = chatType.serialNameOrNull()
