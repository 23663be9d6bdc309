/*
 * Holds what one manager row shows: id, avatar and its optional status type, name, optional emoji
 * and description, plus own-row and padding flags.
 */
package feature.main2.ui

import io.channel.bezier.component.StatusType
import io.channel.desk.android.domain.model.alias.Emoji

data class ManagerWithOnlineListItemState(
    val managerId: String,
    val avatarUrl: String,
    val avatarStatusType: StatusType?,
    val name: String,
    val statusEmoji: Emoji?,
    val description: String?,
    val isMine: Boolean = false,
    val exceptListItemPadding: Boolean = false,
)
