/*
 * Builder that ignores every setting: each with-call discards its argument and returns a fresh
 * NoopTracerBuilder, so any chain ends with build() giving a NoopTracer.
 */
package tracing

import app.trace.PropagationStyleOption

class NoopTracerBuilder : TracerBuilder {
    override fun withEnabled(enabled: Boolean): TracerBuilder {
        return NoopTracerBuilder()
    }

    override fun withSampleRate(sampleRate: Double): TracerBuilder {
        return NoopTracerBuilder()
    }

    override fun withTracingHeadersTypes(tracingHeadersTypes: Set<PropagationStyleOption>): TracerBuilder {
        return NoopTracerBuilder()
    }

    override fun build(): Tracer {
        return NoopTracer()
    }
}
