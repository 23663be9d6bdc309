/*
 * Applies a chosen macro in one of two ways. Without email, the macro is sent as a chat message
 * using the current placeholders, toolbar snapshot, auto-send setting and DisplayAsChannel
 * feature. With email, an email message is created from the macro and the email accessory payload,
 * and its addresses and subject fill the email context. Either way, the macro-sent counter is
 * incremented afterwards.
 */
package mobius.input

import app.composer.MacroItem
import app.composer.MobiusDynamicParam.ChatFeature
import io.channel.desk.android.domain.model.EmailDirection

class SendMacroMessageCoroutine(
    private val sendEmail: Boolean,
    private val viewModel: MobiusInputContainerViewModel,
    private val macro: MacroItem
) {
    suspend fun run() {
        if (!sendEmail) {
            val placeholders = viewModel.textState.value.placeholders
            val isAutoSend =
                viewModel.config.isAutoSendEnabled
            val displayAsChannel =
                viewModel.dynamicParam.features.contains(ChatFeature.DisplayAsChannel)
            viewModel.mobiusApiHandler.sendMacro(
                isAutoSend = isAutoSend,
                displayAsChannel = displayAsChannel,
                toolbarStateSnapshot = viewModel.toolbarState.value,
                macro = macro,
                placeholderResult = placeholders
            )
        } else {
            val emailAccessoryPayload = viewModel.emailAccessoryPresenter.payload
            val macroEmailMessage =
                viewModel.mobiusApiHandler.createMacroEmailMessage(macro, emailAccessoryPayload)
            // When the created message has no email, the context is left unchanged, but the
            // counter below is still incremented.
            macroEmailMessage.email?.let { email ->
                val from = when (email.direction) {
                    EmailDirection.Inbound -> listOf(email.from)
                    EmailDirection.Outbound,
                    EmailDirection._Unknown -> email.to ?: emptyList()
                }
                val cc = email.cc ?: emptyList()
                // The email's cc list is passed as to, cc is set empty, and the created message id
                // becomes the message key.
                viewModel.emailAccessoryPresenter.setMessageContext(
                    from = from,
                    to = cc,
                    cc = emptyList(),
                    messageKey = macroEmailMessage.id,
                    canSendEmail = true,
                    subject = email.subject
                )
            }
        }
        viewModel.incrementMacroSentCount.increment()
    }
}
