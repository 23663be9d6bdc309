/*
 * Passes a custom form input for a channel to the message repository with no checks; anything the
 * repository throws reaches the caller.
 */
package app.chat2

import io.channel.desk.android.domain.model.form.CustomFormInput
import repository.MessageRepository

class SubmitCustomFormUseCase(private val messageRepository: MessageRepository) {
    suspend operator fun invoke(channelId: String, formInput: CustomFormInput) {
        messageRepository.submitCustomForm(channelId = channelId, formInput = formInput)
    }
}
