/*
 * Keeps at most one background coroutine scope, which watches the foreground state and clears the
 * chat state repository whenever that state turns true. connectIfNeeded and disconnect share a
 * lock, so starting and cancelling the scope cannot interleave. Uncaught failures from the watcher
 * go through reportError, which reports only non-network errors.
 */
package account.socket

import app.di2.ForegroundTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import repository.ChatStateRepository
import retrofit2.HttpException
import app.logging.logger
import app.logging.LogLevel
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class AccountSocketConnectionManager(
    private val socketRepository: ChatStateRepository
) {
    private val lock = Any()
    private var connectionJob: CoroutineScope? = null

    private fun reportError(throwable: Throwable) {
        throwable.printStackTrace()
        // Network-level failures are expected and are not reported
        val socketExceptions = listOf(
            SocketException::class.java,
            SocketTimeoutException::class.java,
            SSLHandshakeException::class.java,
            UnknownHostException::class.java,
            HttpException::class.java,
        )

        // isInstance also matches subclasses. A ConnectException is a SocketException, so it is
        // skipped, while an IllegalStateException is logged and sent to Crashlytics.
        if (socketExceptions.none { it.isInstance(throwable) }) {
            logger()
                .log(
                    "AccountSocketConnectionManager Error",
                    LogLevel.REPORT,
                    throwable,
                    mapOf<String, Any>()
                )
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    fun connectIfNeeded() {
        synchronized(lock) {
            // An active scope means the watcher is already running, so a repeated call starts
            // nothing new.
            if (connectionJob?.isActive == true) return

            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                reportError(throwable)
            }
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)
            connectionJob = scope

            scope.launch {
                // The reactive source is adapted to a Flow. distinctUntilChanged turns true, true,
                // false, true into two clears, and collectLatest cancels a block still running
                // when a newer value arrives.
                ForegroundTracker.observeForeground()
                    .asFlow()
                    .distinctUntilChanged()
                    .collectLatest { sessionValid ->
                        if (sessionValid) {
                            socketRepository.clearStates()
                        }
                    }
            }
        }
    }

    fun disconnect() {
        synchronized(lock) {
            // Cancelling the scope stops the watcher. Clearing the reference lets the next
            // connectIfNeeded build a fresh scope.
            connectionJob?.cancel()
            connectionJob = null
        }
    }
}
