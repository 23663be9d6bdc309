/*
 * Hidden root item listing the managers invited as teammates to a team, placed just after its
 * origin message.
 */
package log.content

class InviteTeammateMessageItem(
    val teamName: String,
    val managerIds: List<String>,
    private val originMessageCreatedAt: Long,
    private val itemOrder: Int,
    override val originMessageId: String,
    override val rootMessageId: String?
) : RootMessageItem {

    /**
     * Sits two units after the origin message's creation time.
     */
    override val createdAt: Long
        get() = originMessageCreatedAt + 2

    /**
     * itemOrder 7 pads to "0007", which keeps keys from one origin distinct.
     */
    override val key: String
        get() = "InviteTeammateMessageItem-${originMessageId}-${itemOrder.toString().padStart(4, '0')}"
}
