/*
 * Groups the chat action texts: a private delete TextRes plus public nested holders for document,
 * manager, message, team chat, user and user chat.
 */
package app.ui.text

import app.res.ResourceIds

class ChatActionsBlock(private val delete: TextRes = TextRes(ResourceIds.bv),
    val document: StatusTopic = StatusTopic(),
    val manager: RoleTeamLabels = RoleTeamLabels(),
    val message: ChatRangeTexts = ChatRangeTexts(),
    val teamChat: MemberLabel = MemberLabel(),
    val user: SegmentText = SegmentText(),
    val userChat: ActivityFilter = ActivityFilter())
