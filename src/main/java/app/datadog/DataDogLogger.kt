/*
 * Ties screen render completion to ScreenTimingTracker.stop. The param is read from a composition
 * local.
 */
package app.datadog

import androidx.activity.compose.ReportDrawnAfter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

private fun defaultParam() = ScreenEnterParam("", "", emptyMap())

val LocalScreenEnterParam = compositionLocalOf { defaultParam() }

@Composable
fun RecordScreenRender() {
    val param = LocalScreenEnterParam.current
    // The param is a remember key, so a new stop block is built only when the param changes.
    ReportDrawnAfter(remember(param) { suspend { ScreenTimingTracker.stop(param) } })
}
