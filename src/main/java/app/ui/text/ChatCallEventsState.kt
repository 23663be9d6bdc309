/*
 * Supplies the text for chat and call lifecycle events, from opening and queueing through replies
 * to closing, as one bundle of defaults.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * User-triggered events default to plain TextRes resource texts, while manager-triggered ones use
 * nested holders whose type names begin with TeamMember; only startChatByUserAtLounge is private,
 * so it cannot be read from outside.
 */
class ChatCallEventsState(
    val callClosed: TextRes = TextRes(ResourceIds.call_closed),
    val callOpenedByManager: TeamMemberRef = TeamMemberRef(),
    val callOpenedByUser: TextRes = TextRes(ResourceIds.call_opened_by_user),
    val callWaitInQueued: TextRes = TextRes(ResourceIds.call_wait_in_queue),
    val chatClosed: TextRes = TextRes(ResourceIds.chat_closed),
    val chatOpenedByManager: TeamMemberText2 = TeamMemberText2(),
    val chatOpenedByUser: TextRes = TextRes(ResourceIds.chat_opened_by_user),
    val chatWaitInQueued: TextRes = TextRes(ResourceIds.chat_wait_in_queue),
    val messageByManager: TeamMemberHolder = TeamMemberHolder(),
    val messageByUser: TextRes = TextRes(ResourceIds.message_by_user),
    val modular: TextRes = TextRes(ResourceIds.modular_platform_chat),
    val startCallByUser: TextRes = TextRes(ResourceIds.call_opening_by_user),
    private val startChatByUserAtLounge: TextRes = TextRes(ResourceIds.chat_opening_by_user_at_lounge),
    val waitingForManagerReply: TeamMemberLabel4 = TeamMemberLabel4(),
    val waitingForUserReply: TextRes = TextRes(ResourceIds.waiting_for_user_reply)
)
