/*
 * Offers direct-chat and group-chat texts, each defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ChatTypeText(
    val directChat: TextRes = TextRes(ResourceIds.chat_type_direct_chat),
    val groupChat: TextRes = TextRes(ResourceIds.chat_type_group_chat)
)
