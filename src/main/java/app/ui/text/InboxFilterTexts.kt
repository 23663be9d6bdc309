/*
 * Holds the four inbox filter labels, each defaulting to a TextRef built from its ResourceIds
 * entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class InboxFilterTexts(
    val all: TextRef = TextRef(Ids.inboxFilterAll),
    val following: TextRef = TextRef(Ids.inboxFilterFollowing),
    val unassigned: TextRef = TextRef(Ids.inboxFilterUnassigned),
    val unread: TextRef = TextRef(Ids.inboxFilterUnread),
)
