/*
 * Forwards app-level start and stop transitions from ActivityLifecycleTracker to AppStateReporter,
 * using the stored instance name and logger. It holds the context weakly, and it reports only
 * while the context is still reachable and WorkGate is open. Resume and pause are received but
 * ignored.
 */
package app.lifecycle

import android.content.Context
import app.util5.AppStateReporter
import app.work.WorkGate
import com.datadog.android.api.InternalLogger
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class LifecycleTrackingCallback(appContext: Context, instanceName: String, internalLogger: InternalLogger) : ActivityLifecycleTracker.AppStateCallback {
    /**
     * A weak reference keeps this long-lived callback from holding the context in memory. Once the
     * context is collected, every report is skipped.
     */
    private val appContextRef: Reference<Context>
    private val instanceName: String
    private val internalLogger: InternalLogger
    @Override
    override fun onStopped() {
        val context = this.appContextRef.get()
        // Both conditions are checked on every event, so a transition that happens while the gate
        // is closed is dropped for good, not queued.
        if (context != null && WorkGate.isOpen()) {
            AppStateReporter.reportStopped(context, instanceName, internalLogger)
        }
    }
    /**
     * Resume and pause are deliberately no-ops. Only start and stop are reported.
     */
    @Override
    override fun onResumed() {
    }
    @Override
    override fun onPaused() {
    }
    @Override
    override fun onStarted() {
        val context = this.appContextRef.get()
        if (context != null && WorkGate.isOpen()) {
            AppStateReporter.reportStarted(context, instanceName, internalLogger)
        }
    }
    init {
        this.appContextRef = WeakReference(appContext)
        this.instanceName = instanceName
        this.internalLogger = internalLogger
    }
}
