/*
 * Defines the closed set of telemetry events: a no-op, free-form metrics, errors with or without a
 * throwable, a configuration snapshot, and events that carry mutable property maps. Each level is
 * sealed, so consumers can match event kinds exhaustively with when. ThrowableError works out its
 * stack trace and kind on request from the attached throwable whenever no explicit value was
 * given.
 */
package app.telemetry

import app.errors.stackTraceToString

sealed class TelemetryEvent {
    /**
     * A single shared instance, compared by identity because it declares no equals.
     */
    object NoOp : TelemetryEvent()

    /**
     * A customized metric track event.
     * @param message A message description for this metric.
     * @param additionalProperties An optional set of properties to attach to the event.
     */
    class Metric(
        val message: String,
        val additionalProperties: Map<String,  Any?>?
    ) : TelemetryEvent() {
        /**
         * Two metrics are equal when their messages and their property maps are equal; the same
         * instance returns true at once.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Metric) return false

            if (message != other.message) return false
            if (additionalProperties != other.additionalProperties) return false

            return true
        }

        /**
         * Combines both fields with the multiplier 31 and treats a null map as 0, so metrics that
         * are equal also hash alike.
         */
        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + (additionalProperties?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Metric(message=$message, additionalProperties=$additionalProperties)"
        }
    }

    /**
     * An error event type used to track errors.
     * @param message A message that helps identify this error.
     * @param additionalProperties An optional set of properties to attach to the error.
     */
    sealed class ErrorEvent private constructor(val message: String,
                                                val additionalProperties: Map<String, Any?>?
    ) : TelemetryEvent() {
        /**
         * An error that carries only a message and optional properties.
         */
        class SimpleError(message: String, additionalProperties: Map<String, Any?>?) :
            ErrorEvent(message, additionalProperties)

        /**
         * An error that is tied to a throwable.
         * @param message A message that helps identify this error.
         * @param additionalProperties An optional set of properties to attach to the error.
         * @param error An optional throwable object.
         * @param stacktrace A custom stacktrace.
         * @param kind Kind or Type of the Error.
         */
        class ThrowableError(
            message: String,
            additionalProperties: Map<String, Any?>? = null,
            val error: Throwable? = null,
            private val stacktrace: String? = null,
            val kind: String? = null
        ) : ErrorEvent(message, additionalProperties) {
            /**
             * The custom stack trace, or else the one of [error].
             */
            fun getStacktrace(): String? {
                // An explicit stacktrace wins; otherwise the trace is built from error, and the
                // result is null when both are absent.
                return stacktrace ?: error?.stackTraceToString()
            }

            /**
             * The kind of the error, or else the class name of [error].
             */
            fun getResolvedKind(): String? {
                // Prefers the explicit kind, then the canonical class name of error, then its
                // simple name; canonicalName can be null, for example for anonymous or local
                // classes.
                return kind ?: error?.javaClass?.canonicalName ?: error?.javaClass?.simpleName
            }
        }
    }

    /**
     * An event meant for configuration purposes.
     * @param trackErrors Whether to track errors.
     * @param batchSize The batch size.
     * @param batchUploadFrequency The batch upload frequency.
     */
    data class Configuration(
        val trackErrors: Boolean,
        val batchSize: Long,
        val batchUploadFrequency: Long,
        val useProxy: Boolean,
        val useLocalEncryption: Boolean,
        val batchProcessingLevel: Int
    ) : TelemetryEvent()

    /**
     * A telemetry event that holds additional properties.
     */
    sealed class PropertiesEvent private constructor(
        val additionalProperties: MutableMap<String, Any?>?
    ) : TelemetryEvent() {

        /**
         * Status event, with a start, succeed or fail status.
         */
        class StatusEvent protected constructor() : PropertiesEvent(null) {
            /**
             * The lifecycle stage an operation reports: started, succeeded or failed.
             */
            enum class Status {
                START, SUCCEED, FAIL
            }

            /**
             * Starts as null and can be assigned only from inside StatusEvent.
             */
            var message: Status? = null
                private set
        }

        /**
         * An event that carries view options.
         */
        class ViewOptions(
            val overwrite: Boolean,
            val noView: Boolean,
            val noActiveView: Boolean,
            additionalProperties: MutableMap<String, Any?> = mutableMapOf()
        ) : PropertiesEvent(additionalProperties)
    }
}
