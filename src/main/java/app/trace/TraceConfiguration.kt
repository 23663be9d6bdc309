/*
 * Describes how the trace feature runs: which server receives events, how each event is mapped,
 * and whether network info is collected. Builder starts from default values and build copies them
 * into an immutable configuration.
 */
package app.trace

import event.handling.EventInterceptor
import event.handling.PassThroughEventHandler

/**
 * Configuration for the Trace feature.
 *
 * @param customEndpointUrl custom server url for sending Trace events
 * @param eventMapper the EventMapper for Trace event
 * @param networkInfoEnabled Enable collecting the network info
 */
data class TraceConfiguration(
    val customEndpointUrl: String?,
    val eventMapper: EventInterceptor,
    val networkInfoEnabled: Boolean
) {
    /**
     * A builder to create the trace configuration.
     */
    class Builder {

        /**
         * Null leaves the server url unset, and events pass through unchanged by default.
         */
        private var customEndpointUrl: String? = null
        private var eventMapper: EventInterceptor = PassThroughEventHandler()
        private var networkInfoEnabled: Boolean = true

        /**
         * Create the configuration.
         * @return the configuration to enable Trace feature with
         */
        fun build(): TraceConfiguration {
            return TraceConfiguration(customEndpointUrl, eventMapper, networkInfoEnabled)
        }
    }
}
