/*
 * Carries the names and manager ids from a failed invite, keyed by the origin message id plus a
 * creation time that is fixed when first read.
 */
package log.content

class InviteFailedManagerMessageItem(
    val names: List<String>,
    val managerIds: List<String>,
    override val originMessageId: String,
    override val rootMessageId: String?
) : RootMessageItem {
    override val key: String
        get() = "InviteFailedManagerMessageItem-$originMessageId-$createdAt"
    override val createdAt: Long by lazy { System.currentTimeMillis() }
}
