/*
 * Stand-in for the span type of the Datadog SDK's newer trace API (not served here; the served SDK
 * version traces through OpenTracing): a Datadog span is the OpenTracing span that the served
 * tracer makes.
 */
package com.datadog.android.trace.api.span

typealias DatadogSpan = io.opentracing.Span
