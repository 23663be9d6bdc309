/*
 * Gives logging coroutines a scope whose failures are handled in one place. Each uncaught
 * exception has its stack trace printed. Socket, timeout, SSL handshake and unknown-host errors
 * stop there. Any other exception is also logged at REPORT level and recorded in Crashlytics.
 */
package app.meet.diagnostics

import app.logging.LogLevel
import app.logging.logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CyneTixScope: CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling the other children or the scope. The
     * handler is keyed as CoroutineExceptionHandler, so launch uses it for exceptions its
     * coroutines don't catch.
     */
    override val coroutineContext: CoroutineContext
           = SupervisorJob() + object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            exception.printStackTrace()
            // Printing happens before this check, so even the ignored network errors still show in
            // the console.
            when (exception) {
                is SocketException,
                is SocketTimeoutException,
                is SSLHandshakeException,
                is UnknownHostException, -> {
                    // DO NOTHING
                }
                else -> {
                    logger().log(
                        "CyneTixMediatorScope",
                        LogLevel.REPORT,
                        exception,
                        emptyMap(),
                    )
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }
    }
}
