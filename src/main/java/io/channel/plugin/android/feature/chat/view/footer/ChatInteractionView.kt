/*
 * The chat screen's footer: the text input, the notice that the chat takes no more messages (with
 * a new chat button when one may be started), the retry of a chat that failed to load, or nothing
 * while a workflow or a follow-up form answers for the user. fromFooterCategory reads the footer the
 * chat's operation gives by its key; a chat with no footer category takes the text input.
 */
package io.channel.plugin.android.feature.chat.view.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChPluginViewChatInteractionBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.api.FooterCategory

class ChatInteractionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseView<ChPluginViewChatInteractionBinding>(context, attrs) {

    sealed class State {
        object TextInput : State()
        class Block(val textKey: String, val hasNewChatButton: Boolean) : State()
        object Retry : State()
        object Hidden : State()

        companion object {
            fun fromFooterCategory(footerCategory: FooterCategory?): State = when (footerCategory?.key) {
                "blockedWithChatUnavailableMessage" -> Block("ch_chat_disabled_chat", false)
                "blockedClosedChatWithNewChatButton" -> Block("ch_message_input_disabled_closed_chat", true)
                "blockedClosedChatWithoutButton" -> Block("ch_message_input_disabled_closed_chat", false)
                "handlingWorkflow", "handlingFollowUpMandatory" -> Hidden
                else -> TextInput
            }
        }
    }

    val textInput: ChatTextInputView get() = binding.chViewChatInteractionTextInput
    val inputBlock: ChatInputBlockView get() = binding.chViewChatInteractionInputBlock
    val inputRetry: ChatInputRetryView get() = binding.chViewChatInteractionInputRetry

    var state: State = State.TextInput
        set(value) {
            field = value
            binding.chViewChatInteractionTextInput.visibility = visibleIf(value is State.TextInput)
            binding.chViewChatInteractionInputRetry.visibility = visibleIf(value is State.Retry)
            binding.chViewChatInteractionInputBlock.visibility = visibleIf(value is State.Block)
            binding.chViewChatInteractionCommandInput.visibility = View.GONE
            if (value is State.Block) binding.chViewChatInteractionInputBlock.set(value.textKey, value.hasNewChatButton)
        }

    init {
        state = State.TextInput
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    override fun initBinding(): ChPluginViewChatInteractionBinding =
        ChPluginViewChatInteractionBinding.inflate(LayoutInflater.from(context), this, true)
}
