/*
 * Turns a TraceConfiguration into a registered trace feature: start takes the configuration's
 * endpoint url, event mapper and network-info flag and passes them to a TraceStartTask that is
 * registered on the core.
 */
package app.trace

import feature.FeatureRegistry
import identity.UserIdentityProvider
import sdk.SdkCoreProvider
import tracing.TraceStartTask

object Tracer {
    /**
     * Enable the Trace feature.
     *
     * @param traceConfiguration the configuration to enable Trace feature with
     * @param sdkCore the core SDK
     */
    @JvmOverloads
    @JvmStatic
    fun start(
        traceConfiguration: TraceConfiguration,
        sdkCore: UserIdentityProvider = SdkCoreProvider.getInstance()
    ) {
        // The core must also implement FeatureRegistry, or this cast throws ClassCastException.
        val featureRegistry = sdkCore as FeatureRegistry
        featureRegistry.registerFeature(
            TraceStartTask(
                featureRegistry,
                traceConfiguration.customEndpointUrl,
                traceConfiguration.eventMapper,
                traceConfiguration.networkInfoEnabled
            )
        )
    }
}
