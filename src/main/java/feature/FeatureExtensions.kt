/*
 * Helpers for feature scopes and for timing operations through the internal logger.
 */
package feature

import featurescope.AsyncFeatureScope
import com.datadog.android.api.InternalLogger
import java.util.concurrent.Future
import featurecontext.WriteContext
import telemetry.sampling.CallEvent

fun FeatureScope.asFuture(
    withFeatureContexts: Set<String>
): Future<WriteContext?>? {
    // Only async scopes can supply a future; any other scope gets null.
    return if (this is AsyncFeatureScope) {
        requestFuture(withFeatureContexts)
    } else {
        null
    }
}

inline fun <R> InternalLogger.traceOperation(
    callerClass: Class<*>,
    operationName: String,
    samplingRate: Float,
    operation: () -> R?
): R? {
    val callback = startEvent(
        callerClass.name,
        CallEvent.MethodCalled,
        samplingRate,
        operationName
    )
    val res = operation()
    // A collection counts as a success only when it is non-empty, and any other value only when it
    // is non-null. For example, an empty list gives false and "x" gives true.
    val result = if (res is Collection<*>) res.isNotEmpty() else res != null
    // startEvent may return no callback, in which case nothing is reported.
    callback?.onResult(result)
    return res
}
