/*
 * Loads one inbound email for a chat message as soon as the view model is created, and exposes it
 * as screen state. The channel, manager, chat type, chat and message ids are read from the
 * SavedStateHandle at construction. The init block passes them to the use case, maps the returned
 * email into EmailData, and moves the state from Loading to Success. Any failure other than
 * cancellation goes to the delegated error handler with the screen set to finish, and the state
 * then stays Loading.
 */
package com.dordavel.channel.desk.android.feature.email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.email.InboundEmailRequestUseCase
import app.error.ErrorHandleDelegate
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.channel.desk.android.domain.enumerate.ChatType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import androidx.lifecycle.viewModelScope

class EmailViewModel(
    private val getInboundEmailRequestUseCase: InboundEmailRequestUseCase,
    savedStateHandle: SavedStateHandle,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    private val mutableState: MutableStateFlow<NordeTorState> = MutableStateFlow(NordeTorState.Loading)

    val state: StateFlow<NordeTorState> = mutableState.asStateFlow()

    /**
     * requireNotNull throws IllegalArgumentException during construction when an argument is
     * absent, so the screen must be opened with all five keys set.
     */
    val channelId: String = requireNotNull(savedStateHandle["channelId"])

    val managerId: String = requireNotNull(savedStateHandle["managerId"])

    private val chatType: ChatType = requireNotNull(savedStateHandle["chatType"])

    private val chatId: String = requireNotNull(savedStateHandle["chatId"])

    private val messageId: String = requireNotNull(savedStateHandle["messageId"])

    init {
        viewModelScope.launch {
            // Cancellation is passed on; any other failure becomes the result
            val result = try {
                val inboundEmail = getInboundEmailRequestUseCase.fetchInboundEmail(channelId, chatType, chatId, messageId).await().inboundEmail
                // Prefers the HTML body and falls back to the plain-text body when htmlContent is
                // null. The email's dropped attachments become rejectedAttachments.
                val emailData = EmailData(
                    from = inboundEmail.from,
                    to = inboundEmail.to,
                    cc = inboundEmail.cc,
                    bcc = inboundEmail.bcc,
                    receivedAt = inboundEmail.receivedAt,
                    subject = inboundEmail.subject,
                    content = inboundEmail.htmlContent ?: inboundEmail.plainContent,
                    attachments = inboundEmail.attachments,
                    droppedAttachments = inboundEmail.droppedAttachments
                )
                mutableState.update { NordeTorState.Success(emailData) }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure {
                if (it is CancellationException) throw it
                handleError(ChannelError.newInstance(it), shouldFinishScreen = true)
            }
        }
    }
}
