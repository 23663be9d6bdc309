package telemetry.sampling

/**
 * Represents call events.
 */
enum class CallEvent {
    /**
     * Event representing when a method is called.
     */
    MethodCalled
}
