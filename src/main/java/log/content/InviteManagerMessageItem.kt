/*
 * Holds invited manager names and ids tied to an origin message, exposed as a root message item.
 */
package log.content

import androidx.compose.runtime.Immutable

@Immutable
class InviteManagerMessageItem(
    val names: List<String>,
    val managerIds: List<String>,
    override val originMessageId: String,
    override val rootMessageId: String?,
    private val originMessageCreatedAt: Long,
) : RootMessageItem {

    override val createdAt: Long
        get() = originMessageCreatedAt + 1

    override val key: String
        get() = "InviteManagerMessageItem-${originMessageId}"
}
