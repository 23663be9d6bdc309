/*
 * Reports NTP failures to the InternalLogger at error level for maintainers, with the host and the
 * throwable attached; request and response callbacks do nothing.
 */
package time2

import app.time.NtpListener
import com.datadog.android.api.InternalLogger

/**
 * A [NtpListener] that forwards errors to the provided [InternalLogger]
 *
 * @param internalLogger the [InternalLogger] to forward the exception to
 */
internal class NtpErrorReporter(
    private val internalLogger: InternalLogger
) : NtpListener {
    override fun onRequest(host: String) {
        // no-op
    }

    /**
     * Forwards errors to [InternalLogger]
     */
    override fun onError(host: String, throwable: Throwable) {
        internalLogger.log(
            level = InternalLogger.Level.ERROR,
            target = InternalLogger.Target.MAINTAINER,
            messageBuilder = { "Kronos onError @host:$host" },
            throwable = throwable
        )
    }

    /**
     * ticksDelta and responseTimeMs are discarded, so a successful sync leaves no log entry.
     */
    override fun onResponse(ticksDelta: Long, responseTimeMs: Long) {
        // no-op
    }
}
