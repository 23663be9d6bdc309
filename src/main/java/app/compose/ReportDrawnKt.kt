/*
 * Holds back the fully-drawn report while a suspend block runs, by adding a reporter to the
 * composition's FullyDrawnReporter and removing it once the block finishes, fails or is cancelled.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.activity.compose.LocalFullyDrawnReporterOwner

/**
 * [block] 이 완료될 때까지 fully drawn 보고를 보류합니다.
 * FullyDrawnReporterOwner 가 제공되지 않는 경우는 아무 작업도 하지 않습니다.
 */
@Composable
fun ReportDrawnAfter(block: suspend () -> Unit) {
    val fullyDrawnReporter = LocalFullyDrawnReporterOwner.current?.fullyDrawnReporter ?: return

    // Keyed on block and reporter, so passing a new lambda instance cancels the running effect and
    // starts it again.
    LaunchedEffect(block, fullyDrawnReporter) {
        fullyDrawnReporter.addReporter()
        if (!fullyDrawnReporter.isFullyDrawnReported) {
            try {
                block()
            } finally {
                fullyDrawnReporter.removeReporter()
            }
        }
    }
}
