/*
 * Bundles the text resources and nested label groups for inbox filter options, such as all,
 * unread, following, bookmark, tag and unassigned.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so InboxFilterLabels() builds the full set, and a caller can
 * replace any one label by name while the rest keep their resource ids.
 */
class InboxFilterLabels(
    val addTag: TextRes = TextRes(ResourceIds.inboxFilterAddTag),
    val alf: PairText = PairText(),
    private val all: TextRes = TextRes(ResourceIds.inboxFilterAll),
    private val bookmark: TextRes = TextRes(ResourceIds.inboxFilterBookmark),
    public val enqueue: TextRes = TextRes(ResourceIds.inboxFilterEnqueue),
    private val following: TextRes = TextRes(ResourceIds.inboxFilterFollowing),
    public val inviteNewMember: InviteLabels = InviteLabels(),
    val tag: TextRes = TextRes(ResourceIds.inboxFilterTag),
    val unassigned: TextRes = TextRes(ResourceIds.inboxFilterUnassigned),
    private val unread: TextRes = TextRes(ResourceIds.inboxFilterUnread),
)
