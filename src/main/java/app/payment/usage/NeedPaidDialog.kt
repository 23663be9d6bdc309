/*
 * Shows a one-button dialog telling the user payment is needed. Its title and description are
 * picked by which trial-period state is passed in, and the OK button and the dialog's dismiss
 * handler share the one onDismiss callback.
 */
package app.payment.usage

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog
import app.billing.BillStatus
import app.dialog.presets.showOkButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object NeedPaidDialog {
    @JvmStatic
    @Composable
    public fun show(
        paidState: BillStatus.TrialPeriod,
        onDismiss: () -> Unit,
    ) {
        // Used as an expression, this when must cover every TrialPeriod case without an else, so a
        // new case will not compile until it gets its own strings here.
        val (title, description) = when (paidState) {
            BillStatus.TrialPeriod.BeforeTrial -> {
                Defaults.beforeTrial().needPaid().title().translate() to Defaults.beforeTrial().needPaid().description().translate()
            }

            BillStatus.TrialPeriod.AfterTrial -> {
                Defaults.afterTrial().expired().dialog().needPaid().title().translate() to Defaults.afterTrial().expired().dialog().needPaid().description().translate()
            }
        }

        // Both the dismiss handler and the OK button call onDismiss, so the caller cannot tell the
        // two exits apart.
        ChannelDialog(
            onDismissRequest = onDismiss,
            title = {
                Text(title)
            },
            message = {
                Text(description)
            },
            buttons = {
                showOkButton(onDismiss)
            }
        )
    }
}
