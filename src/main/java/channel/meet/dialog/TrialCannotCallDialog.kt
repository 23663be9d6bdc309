/*
 * Shows the trial outbound-call notice through ChannelDialog with the shared title and description
 * lambdas and a single acknowledgement button. The button and the dismiss request both call the
 * same onDismissRequest, so the caller handles closing the dialog in one place.
 */
package channel.meet.dialog

import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonScope
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * 試用期內無法外撥電話的對話框內容。
 *
 * 包含標題、說明內容與確認按鈕。
 */
@Composable
fun TrialCannotOutboundCallDialog(
    onDismissRequest: () -> Unit
) {

    // 使用 ChannelDialog 組合標題、說明內容與單一確定按鈕

    ChannelDialog(
        onDismissRequest = onDismissRequest,
        title = TrialCannotCallSingletons.trialCallComposable1,
        content = TrialCannotCallSingletons.trialCallComposable2,
        buttons = {
            buildTrialCallDialog(
                onDismissRequest = onDismissRequest,
                scope = this
            )
        }
    )
}

/**
 * 建立「試用期無法撥打」對話框按鈕內容。
 */
private fun buildTrialCallDialog(
    onDismissRequest: () -> Unit,
    scope: ButtonScope
) {
    // Uses the common OK label with primary blue styling, and the label lambda translates its text
    // when invoked.
    scope.addButton(
        type = ButtonType2.Primary,
        color = ButtonColor2.Blue,
        onClick = onDismissRequest,
        text = { Defaults.common().ok().translate() }
    )
}
