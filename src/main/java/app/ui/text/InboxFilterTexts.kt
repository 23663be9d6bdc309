/*
 * Holds the four inbox filter labels, each defaulting to a TextRes built from its ResourceIds
 * entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class InboxFilterTexts(
    val all: TextRes = TextRes(Ids.inboxFilterAll),
    val following: TextRes = TextRes(Ids.inboxFilterFollowing),
    val unassigned: TextRes = TextRes(Ids.inboxFilterUnassigned),
    val unread: TextRes = TextRes(Ids.inboxFilterUnread),
)
