/*
 * Routes failures from flows, Result values and coroutines launched in a ViewModel into one error
 * pipeline. Both onError variants wrap the throwable as a ChannelError and let the caller's block
 * inspect it and call markHandled. A flow rethrows anything left unhandled, while a Result passes
 * it to handleError. handleError records unexpected exceptions and, unless consumed, publishes an
 * ErrorAction that a UI collects through getErrorEvents. createExceptionHandler feeds uncaught
 * coroutine exceptions into the same handleError.
 */
package app.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.domain.auth.FreshJwtTimeoutException
import com.dordavel.channel.desk.android.domain.auth.SessionInvalidatedException
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.crash.reporting2.recordExceptionWithId
import app.logging.LogType
import app.logging.getLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.plus
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class DefaultViewModelErrorHandleDelegateImpl : ErrorHandleDelegate {

    // replay 1, drop oldest
    private val mutableEvents = MutableSharedFlow<Event2<ErrorAction>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * This is the same instance as mutableEvents. With replay 1 a collector that subscribes late
     * still gets the latest ErrorAction. With DROP_OLDEST, an unread error is replaced by a newer
     * one instead of blocking the emitter.
     */
    private val events = mutableEvents

    /**
     * Use onError of Flow
     * For handling only specific types of exceptions
     * */
    override fun <T> Flow<T>.onError(
        onException: suspend ErrorFlowCollector<T>.() -> Unit
    ): Flow<T> = catch { throwable ->
        val channelError = ChannelError.newInstance(throwable)
        // The context starts unhandled. The collector below shares it, so a markHandled call made
        // inside the block is visible at the check after the block.
        val errorContext = ErrorContextImpl(channelError)
        // this@catch is the downstream collector, so the block can emit fallback values through
        // the same receiver it uses to mark the error.
        val collector = ErrorAwareCollector(errorContext, this@catch)
        onException(collector)

        // The rethrown value is the converted ChannelError, not the original throwable, so
        // anything further downstream sees that type.
        if (!collector.isHandled) {
            throw channelError
        }
    }

    /**
     * handle error delegate
     * unexpected errors are reported,
     * if error is not consumed, it is emitted to events
     * */
    override fun handleError(
        throwable: Throwable,
        shouldFinishScreen: Boolean,
        priority: DialogPriority,
        onRetry: (() -> Unit)?,
        consumed: Boolean,
    ) {
        handleError(throwable, null, shouldFinishScreen, priority, onRetry, consumed)
    }

    /**
     * converted is the ChannelError already made from throwable, if any. It is reused because
     * converting an HttpException again would find its error body already read.
     */
    private fun handleError(
        throwable: Throwable,
        converted: ChannelError?,
        shouldFinishScreen: Boolean,
        priority: DialogPriority,
        onRetry: (() -> Unit)?,
        consumed: Boolean,
    ) {
        throwable.printStackTrace()
        var reportId: String? = null

        // Network, HTTP, cancellation, session and JWT timeout exceptions count as expected and
        // are not reported, so reportId stays null for them. Every other throwable is logged and
        // recorded, and its id is attached to the emitted ErrorAction.
        if (throwable !is SocketException &&
            throwable !is SocketTimeoutException &&
            throwable !is SSLHandshakeException &&
            throwable !is UnknownHostException &&
            throwable !is HttpException &&
            throwable !is CancellationException &&
            throwable !is SessionInvalidatedException &&
            throwable !is FreshJwtTimeoutException
        ) {
            getLogger().log(
                tag = "DefaultViewModelErrorHandleDelegateImpl",
                type = LogType.REPORT,
                data = throwable,
                keys = mapOf()
            )
            val crashlytics = FirebaseCrashlytics.getInstance()
            reportId = crashlytics.recordExceptionWithId(throwable)
        }

        // consumed only suppresses the event; reporting above has already happened. For example, a
        // SocketTimeoutException with consumed false emits an ErrorAction whose reportId is null.
        if (!consumed) {
            val channelError = converted ?: ChannelError.newInstance(throwable)
            // tryEmit never suspends here, and because overflow drops the oldest entry it does not
            // fail for lack of buffer space.
            mutableEvents.tryEmit(
                Event2(
                    ErrorAction(
                        error = channelError,
                        shouldFinishScreen = shouldFinishScreen,
                        dialogPriority = priority,
                        onRetry = onRetry,
                        reportId = reportId
                    )
                )
            )
        }
    }

    override fun getErrorEvents(): MutableSharedFlow<Event2<ErrorAction>> {
        return events
    }

    /**
    Create exceptionHandler for coroutineScope handling
     */
    override fun ViewModel.createExceptionHandler(): CoroutineScope {
        // Adding the element keeps viewModelScope's Job, so jobs in the returned scope are still
        // cancelled with the ViewModel. Exceptions they do not catch go to handleError.
        return viewModelScope + ExceptionHandlerElement(this@DefaultViewModelErrorHandleDelegateImpl)
    }

    override suspend fun <T> Result<T>.onError(
        shouldFinishScreen: Boolean,
        onRetry: () -> Unit,
        onException: suspend (ErrorContext) -> Unit
    ): Result<T> {
        if (isSuccess) return this

        // A failed Result always holds an exception, so this fallback return is never taken after
        // isSuccess is false.
        val throwable = exceptionOrNull() ?: return this

        // CancellationException should not be handled
        if (throwable is CancellationException) {
            // Rethrowing lets coroutine cancellation keep propagating instead of turning into an
            // error event.
            throw throwable
        }

        val channelError = ChannelError.newInstance(throwable)
        val errorContext = ErrorContextImpl(channelError)

        onException(errorContext)

        // Unlike the flow version, nothing is rethrown. The Result is returned unchanged either
        // way, so calls can keep chaining.
        if (!errorContext.isHandled) {
            handleError(throwable, channelError, shouldFinishScreen, DialogPriority.Default, onRetry, false)
        }

        return this
    }

    private class ExceptionHandlerElement(
        private val outer: DefaultViewModelErrorHandleDelegateImpl
    ) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * The coroutine machinery calls this for exceptions that a coroutine in the scope does not
         * catch.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            outer.handleError(exception)
        }
    }

    private class ErrorContextImpl(override val channelError: ChannelError) : ErrorContext {
        /**
         * The flag starts false and only ever becomes true.
         */
        private var handled = false
        override fun markHandled() {
            handled = true
        }

        override val isHandled: Boolean
            get() = handled
    }

    /**
     * This class forwards error state to errorContext and emissions to the downstream collector,
     * giving the onError block one receiver for both.
     */
    private class ErrorAwareCollector<T>(
        private val errorContext: ErrorContext,
        private val flowCollector: FlowCollector<T>
    ) : ErrorFlowCollector<T> {
        override val channelError: ChannelError
            get() = errorContext.channelError

        override fun markHandled() {
            errorContext.markHandled()
        }

        override val isHandled: Boolean
            get() = errorContext.isHandled

        override suspend fun emit(value: T) {
            flowCollector.emit(value)
        }
    }
}
