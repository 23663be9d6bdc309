/*
 * Gives each conversation status its own label: closed, missed, opened, queued, ready and snoozed.
 * Each default is evaluated separately, so overriding one label leaves the others on their
 * resource ids.
 */
package app.ui.text

import app.res.ResourceIds

class ConversationStatusState(
    val closed: TextRes = TextRes(ResourceIds.conversationClosed),
    val missed: TextRes = TextRes(ResourceIds.conversationMissed),
    val opened: TextRes = TextRes(ResourceIds.conversationOpened),
    val queued: TextRes = TextRes(ResourceIds.conversationQueued),
    val ready: TextRes = TextRes(ResourceIds.conversationReady),
    val snoozed: TextRes = TextRes(ResourceIds.conversationSnoozed)
)
