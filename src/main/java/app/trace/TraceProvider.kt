/*
 * Exposes a single TraceSink to whatever implements this provider.
 */
package app.trace

import trace.TraceSink

internal interface TraceProvider {
    val sink: TraceSink
}
