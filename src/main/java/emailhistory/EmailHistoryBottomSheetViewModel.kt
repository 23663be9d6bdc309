/*
 * Loads the HTML shown in an email history sheet and publishes it as a state flow that starts at
 * Resolving and moves to Resolved once the fetch finishes. Error handling comes from the delegated
 * ErrorHandleDelegate.
 */
package emailhistory

import androidx.lifecycle.ViewModel
import app.email.EmailHistoryLoader
import app.email.EmailReferenceFetcher
import app.error.ErrorHandleDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope

class EmailHistoryBottomSheetViewModel(
    private val getEmailHistoryUseCase: EmailHistoryLoader,
    private val getEmailHistoryPreviewUseCase: EmailReferenceFetcher,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    private val mutableState = MutableStateFlow<EmailHistoryBottomSheetState>(EmailHistoryBottomSheetState.Resolving)

    val state = mutableState.asStateFlow()

    private var fetchJob: Job? = null

    fun fetchEmailHistory(channelId: String, userChatId: String, messageId: String, showDeleteButton: Boolean) {
        // Resetting first means a repeated call shows the Resolving state again until the new HTML
        // arrives.
        mutableState.value = EmailHistoryBottomSheetState.Resolving
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The preview request returns HTML directly; the full history may have no HTML content.
            val html: String = if (showDeleteButton) {
                getEmailHistoryPreviewUseCase.fetchMessageReference(channelId, userChatId, messageId).orEmpty()
            } else {
                // A null htmlContent becomes an empty string, so Resolved always carries a non-null
                // value.
                getEmailHistoryUseCase.fetchEmailHistory(channelId, userChatId, messageId)?.htmlContent.orEmpty()
            }
            mutableState.value = EmailHistoryBottomSheetState.Resolved(html)
        }
    }
}
