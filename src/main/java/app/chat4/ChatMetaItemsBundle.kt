/*
 * Maps s_2 keys, typed by chat type and string, to chat profile items.
 */
package app.chat4

import ww0.s_2
import io.channel.desk.android.domain.enumerate.ChatType

data class ChatMetaItemsBundle(
    val items: Map<s_2<ChatType, String>, ChatProfileItem>
)
