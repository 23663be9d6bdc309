/*
 * Registers crash reporting under the name "crash". initialize records the current default
 * uncaught exception handler and then installs CrashReportHandler. onStop restores the recorded
 * handler and clears the enabled flag.
 */
package app.crash.reporting

import android.content.Context
import feature.Feature2
import feature.FeatureRegistry
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Crash reporting feature implementation.
 * Manages lifecycle of the CrashReportHandler, including setup, installation, and cleanup.
 *
 */
internal class CrashReportingFeature(
    private val sdkCore: FeatureRegistry,
) : Feature2 {

    override val name: String = FEATURE_NAME

    private val enabled = AtomicBoolean(false)
    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun initialize(appContext: Context) {
        // The handler is read again here, so onStop restores the one in place just before install
        // rather than the one present when the object was built.
        previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        CrashReportHandler(sdkCore, appContext).install()
        enabled.set(true)
    }

    override fun onStop() {
        Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler)
        enabled.set(false)
    }

    companion object {
        private const val FEATURE_NAME = "crash"
    }
}
