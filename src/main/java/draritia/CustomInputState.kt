/*
 * Immutable draft of a custom message that exposes customPayload as the MessageContent payload.
 * fromConfig fills it only when the active parameter is CustomContent; any other content, and
 * clear, yield one shared instance with every field null.
 */
package draritia

import app.chat.input.MessageContent
import app.chat.input.MessageContent2
import app.composer.MobiusConfig
import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.serialization.json.JsonElement

data class CustomInputState(
    override val text: String?,
    override val attachments: List<RemoteAttachment>?,
    val customPayload: JsonElement?
) : MessageContent {
    override val payload: JsonElement?
        get() = customPayload

    override fun toString(): String =
        "MobiusCustomInputStateImpl(text=$text, attachments=$attachments, customPayload=$customPayload)"

    companion object {
        private val EMPTY = CustomInputState(
            text = null,
            attachments = null,
            customPayload = null
        )

        fun fromConfig(config: MobiusConfig): CustomInputState {
            return when (val content = config.activeParam) {
                is MessageContent2.CustomContent -> {
                    CustomInputState(
                        text = content.content,
                        attachments = content.files?.filterIsInstance<RemoteAttachment>(),
                        customPayload = content.customPayload
                    )
                }

                else -> empty()
            }
        }

        fun empty() = EMPTY
    }

}
