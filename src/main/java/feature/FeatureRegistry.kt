/*
 * Central registry that features register with. It manages their contexts, executors, analytics
 * listeners, event receivers and the anonymous id.
 */
package feature

import com.datadog.android.api.InternalLogger
import identity.UserIdentityProvider
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

internal interface FeatureRegistry: UserIdentityProvider {
    fun registerFeature(feature: Feature2)

    fun disableFeature(featureName: String)

    /**
     * By default the update runs on the context thread; the callback changes the feature's context
     * map in place.
     */
    fun updateFeatureContext(
        featureName: String,
        useContextThread: Boolean = true,
        updateCallback: (MutableMap<String, Any>) -> Unit,
    )

    fun getExecutor(executorContext: String): ExecutorService

    fun getScheduledExecutor(executorContext: String): ScheduledExecutorService

    fun addListener(listener: AnalyticsSink)

    fun removeListener(listener: AnalyticsSink)

    /**
     * Takes null, so the anonymous id can be cleared.
     */
    fun setAnonymousId(anonymousId: UUID?)

    /**
     * Event receivers are bound per feature name.
     */
    fun registerReceiver(featureName: String, receiver: FeatureEventReceiver)

    fun getFeature(featureName: String): FeatureScope

    fun getTracker(): InternalLogger
}
