/*
 * The error pipeline a ViewModel takes on by delegation (DefaultViewModelErrorHandleDelegateImpl).
 * handleError reports unexpected failures and, unless consumed, publishes an ErrorAction that the
 * screen collects through getErrorEvents and shows to the user; the onError variants let a block look
 * at a failure first and mark it handled.
 */
package app.error

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface ErrorHandleDelegate {

    fun <T> Flow<T>.onError(onException: suspend ErrorFlowCollector<T>.() -> Unit): Flow<T>

    fun handleError(
        throwable: Throwable,
        shouldFinishScreen: Boolean = false,
        priority: DialogPriority = DialogPriority.Default,
        onRetry: (() -> Unit)? = null,
        consumed: Boolean = false,
    )

    fun getErrorEvents(): SharedFlow<Event2<ErrorAction>>

    fun ViewModel.createExceptionHandler(): CoroutineScope

    suspend fun <T> Result<T>.onError(
        shouldFinishScreen: Boolean = false,
        onRetry: () -> Unit = {},
        onException: suspend (ErrorContext) -> Unit,
    ): Result<T>
}
