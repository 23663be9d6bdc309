/*
 * Keeps one private snoozed chat text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class SnoozedChatText(
    private val snoozedChat: TextRes = TextRes(ResourceIds.snoozedChat)
)
