/*
 * Gives IdBasedSampler the session id source and a rate provider, and the Float constructor wraps
 * a fixed rate in a lambda.
 */
package app.tracing

import com.datadog.android.trace.api.span.DatadogSpan
import sampling.IdBasedSampler
import telemetry.SessionIdResolver

open class TraceSampler : IdBasedSampler<DatadogSpan> {
    constructor(sampleRateProvider: () -> Float) : super(
        SessionIdResolver::provideId,
        sampleRateProvider
    )

    constructor(sampleRate: Float) : this({ sampleRate })
}
