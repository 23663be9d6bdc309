/*
 * Holds two fixed composable lambdas that render the translated title and description of the trial
 * outbound-call dialog, which TrialCannotOutboundCallDialog uses.
 */
package channel.meet.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * 預先建立的 Composable 單例，供試用期無法外撥對話框的標題與內容使用。
 */
internal object TrialCannotCallSingletons {
    val trialCallComposable1: @Composable () -> Unit = {
        Text(
            text = Defaults.trial().outboundCall().dialog().title().translate()
        )
    }
    /**
     * The description is translated each time the lambda runs, not when the object is initialized.
     */
    val trialCallComposable2: @Composable () -> Unit = {
        Text(
            text = Defaults.trial().outboundCall().dialog()
                .description()
                .translate()
        )
    }
}
