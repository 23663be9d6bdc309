/*
 * Maps Pair keys, typed by chat type and string, to chat profile items.
 */
package app.chat4

import kotlin.Pair
import io.channel.desk.android.domain.enumerate.ChatType

data class ChatMetaItemsBundle(
    val items: Map<Pair<ChatType, String>, ChatProfileItem>
)
