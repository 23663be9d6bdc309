package app.composer

import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.WebPage
import io.channel.desk.android.domain.model.form.Form

/**
 * 매크로 아이템 UI 모델
 */
data class MacroItem(
    val id: String,
    val name: String?,
    val contentText: String?,
    val messagePayload: AnyMap?,
    val blocks: List<Block>?,
    val files: List<RemoteAttachment>?,
    val buttons: List<Button>?,
    val form: Form?,
    val webPage: WebPage?,
)
