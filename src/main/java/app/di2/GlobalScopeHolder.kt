/*
 * Global coroutine scope whose exception handler wraps each uncaught failure in a ChannelError,
 * prints it, then reports it to Datadog RUM and Crashlytics unless it is a network failure.
 */
package app.di2

import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumErrorSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.model.error.ChannelError
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.plus

object GlobalScopeHolder {
val scope = GlobalScope +
  object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      // Wrapping and printing run before the network check, so skipped network errors still get
      // printed.
      val channelError = ChannelError.newInstance(exception)
      channelError.printStackTrace()
      // Network failures are expected and not reported
      when (exception) {
        is SocketException,
        is SocketTimeoutException,
        is SSLHandshakeException,
        is UnknownHostException -> return
      }

      // Both reporters get the same wrapped error, which RUM tags with the source name
      // ChannelGlobalScope.
      GlobalRumMonitor.get()
        .addError("ChannelGlobalScope", RumErrorSource.REPORT, channelError, emptyMap())
      FirebaseCrashlytics.getInstance().recordException(channelError)
    }
  }
}
