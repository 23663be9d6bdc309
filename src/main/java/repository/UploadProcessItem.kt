/*
 * Pairs one local attachment with its channel and chat and an optional root message id.
 */
package repository

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.LocalAttachment

data class UploadProcessItem(
    val channelId: String,
    val chatType: ChatType,
    val chatId: String,
    val rootMessageId: String?,
    val attachment: LocalAttachment,
)
