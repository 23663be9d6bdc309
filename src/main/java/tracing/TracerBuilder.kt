/*
 * Fluent Tracer configuration: each with-call returns a builder for chaining, and build() yields
 * the Tracer.
 */
package tracing

import app.trace.PropagationStyleOption

interface TracerBuilder {
    fun withEnabled(enabled: Boolean): TracerBuilder
    fun withSampleRate(sampleRate: Double): TracerBuilder
    fun withTracingHeadersTypes(tracingHeadersTypes: Set<PropagationStyleOption>): TracerBuilder
    fun build(): Tracer
}
