/*
 * Declares the app start monitor and its factory. create builds an AppStartMonitorImpl from the
 * application, the current SDK version, three nanosecond clocks (SDK start, app start and current
 * time), and the listener that receives AppStartScenario events.
 */
package rum2

import android.app.Application
import com.datadog.android.core.InternalSdkCore
import com.datadog.android.rum.DdRumContentProvider
import app.system.SdkVersionProvider

/**
 * Monitors the application launch.
 */
interface AppStartMonitor {
    fun destroy()

    /**
     * Represents a listener that receives events about application start scenario.
     */
    fun interface ScenarioListener {
        /**
         * Provides a scenario of application start
         * @param scenario scenario to be reported.
         */
        fun onScenario(scenario: AppStartScenario)
    }

    companion object {
        internal fun create(
            application: Application,
            sdkCore: InternalSdkCore,
            listener: ScenarioListener
        ): AppStartMonitor {
            return AppStartMonitorImpl(
                application,
                SdkVersionProvider.Companion.holder.provide(),
                getSdkStartTimeNsProvider = { sdkCore.a() },
                getAppStartTimeNsProvider = { DdRumContentProvider.a.b() },
                getCurrentTimeNsProvider = { System.nanoTime() },
                listener
            )
        }
    }
}
