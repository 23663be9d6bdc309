/*
 * A message drawn only as a preview before it is sent, such as a macro about to be applied: who
 * writes it and what it will hold, with no chat or message id yet.
 */
package log.content

import app.chat.messages.LinkPreview
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.alias.Emoji
import io.channel.desk.android.domain.model.form.Form
import io.channel.desk.android.domain.model.ir.node.IrNode

data class PreviewMessageItem(
    val personType: PersonType,
    val personId: String,
    val createdAt: Long,
    val irNode: IrNode?,
    val buttons: List<Button>?,
    val files: List<RemoteAttachment>?,
    val avatarUrl: String?,
    val name: String?,
    val statusEmoji: Emoji?,
    val form: Form?,
    val webPageData: LinkPreview?,
)
