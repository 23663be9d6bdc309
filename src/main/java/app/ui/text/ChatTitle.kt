/*
 * Pairs a private chat text with a public title text.
 */
package app.ui.text

import app.res.ResourceIds

class ChatTitle(
    private val chat: TextRes = TextRes(ResourceIds.chatTitleChat),
    val title: TextRes = TextRes(ResourceIds.chatTitleTitle)
)
