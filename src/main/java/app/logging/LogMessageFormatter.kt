/*
 * Turns a model plus the current Datadog context into a log string.
 */
package app.logging

import com.datadog.android.api.context.DatadogContext

interface LogMessageFormatter<T> {
  fun format(datadogContext: DatadogContext, model: T): String
}
