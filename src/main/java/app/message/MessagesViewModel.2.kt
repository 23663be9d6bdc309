/*
 * Starts message translations in viewModelScope and reports progress as MessageAction2 events. A
 * header request first shows a loading state, then the use case runs with a fresh request id. The
 * outcome is either applied at once or parked in pendingTranslations with a timeout job until a
 * later result arrives.
 */
package app.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.messages.Translation2
import app.keys.MessageItemsBundle
import app.util2.FormatUtils2
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.model.ir.toIr
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import log.content.MessageTranslationState

class MessagesViewModel(
    private val useCases: MessagesUseCases,
) : ViewModel() {

    /**
     * Adapts a suspend block into a FlowCollector. Each bundle's event is completed only after the
     * block returns, so anyone waiting on it resumes after processing; if the block throws,
     * completion is skipped.
     */
    private class SetMessagesCollector(
        private val block: suspend (MessageItemsBundle) -> Unit
    ) : FlowCollector<MessageItemsBundle> {
        override suspend fun emit(value: MessageItemsBundle) {
            block(value)
            value.event.complete()
        }
    }

    private fun requestTranslation(
        headerMessageId: String,
        headerRequest: Boolean,
        entity: ChannelChatEntity,
        messageIds: List<String>
    ) {
        viewModelScope.launch {
            // A header request marks the header as loading. Otherwise the header's translation is
            // reset to Untranslated before any work starts.
            if (headerRequest) {
                messageEvents.emit(
                    MessageAction2.HandleTranslatable(
                        headerMessageId,
                        MessageTranslationState.LoadingState
                    )
                )
            } else {
                messageEvents.emit(
                    MessageAction2.HandleUpdateTranslation(mapOf(headerMessageId to Translation2.Untranslated))
                )
            }

            val translateRequestId = FormatUtils2.newRequestId()

            // Cancellation is passed on instead of being treated as a failed translation.
            (try {
                Result.success(
                    useCases.translateMessagesUseCase.translate(
                        entity,
                        messageIds,
                        translateRequestId
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }).onFailure { error ->
                if (error is CancellationException) throw error
                // On failure the error is wrapped by ChannelError.newInstance and emitHeaderOf is
                // called for the header. getOrNull then yields null, so the success branch below
                // never runs.
                ChannelError.newInstance(error)
                emitHeaderOf(headerMessageId, headerRequest)
            }.getOrNull()?.let { result ->
                val requestId = result.requestId
                // Each saved translation becomes IR blocks, with a missing blocks list treated as
                // empty. The third argument is the inverse of headerRequest, so a header request
                // passes false.
                val savedTranslations = result.savedTranslations.mapValues {
                    Translation2.Translated(
                        it.value.blocks.orEmpty().toIr(),
                        it.value.language,
                        !headerRequest
                    )
                }

                // A non-null requestId keeps savedTranslations pending rather than emitting them.
                // A null id means this response is final.
                if (requestId != null) {
                    // Keep the request pending until its result arrives or the timeout job fires.
                    val timeoutJob = viewModelScope.launch {
                        requestTranslationTimeout(requestId, headerMessageId, headerRequest)
                    }

                    // The map is keyed by requestId, so a second request with the same id replaces
                    // the earlier entry.
                    pendingTranslations[requestId] = TranslationRequest(
                        headerMessageId = headerMessageId,
                        savedTranslations = savedTranslations,
                        headerRequest = headerRequest,
                        timeoutJob = timeoutJob
                    )
                } else {
                    // With no pending id, a header request rolls back its loading state before the
                    // saved translations are applied in one update.
                    if (headerRequest) {
                        messageEvents.emit(
                            MessageAction2.HandleTranslatable(
                                headerMessageId,
                                MessageTranslationState.RollbackState
                            )
                        )
                    }
                    messageEvents.emit(MessageAction2.HandleUpdateTranslation(savedTranslations))
                }
            }
        }
    }
}
