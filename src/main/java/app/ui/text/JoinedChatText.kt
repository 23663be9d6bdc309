/*
 * Exposes one joined-chat text, which defaults to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class JoinedChatText(
    val joinedChat: TextRes = TextRes(ResourceIds.joinedChat)
)
