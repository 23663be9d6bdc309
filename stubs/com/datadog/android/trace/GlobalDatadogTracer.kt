/*
 * Stand-in for the global tracer holder of the Datadog SDK's newer trace API (not served here; the
 * served SDK version traces through OpenTracing): it registers the tracer as OpenTracing's global
 * tracer, once.
 */
package com.datadog.android.trace

import io.opentracing.Tracer
import io.opentracing.util.GlobalTracer

object GlobalDatadogTracer {

    fun registerIfAbsent(tracer: Tracer): Boolean = GlobalTracer.registerIfAbsent(tracer)
}
