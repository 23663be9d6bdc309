/*
 * Shows the same one-button payment-needed dialog as NeedPaidDialog, but with the userCollecting
 * description text. Titles come from the same keys, the text is chosen by trial-period state, and
 * onDismiss serves both the OK button and dismissal.
 */
package app.payment.usage

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog
import app.billing.BillStatus
import app.dialog.presets.showOkButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object NeedPaidWithUserCollectingDialog {
    @JvmStatic
    @Composable
    public fun show(
        paidState: BillStatus.TrialPeriod,
        onDismiss: () -> Unit,
    ) {
        // Only the descriptions add userCollecting(). The titles use exactly the keys
        // NeedPaidDialog uses, so editing those title strings changes both dialogs.
        val (title, description) = when (paidState) {
            BillStatus.TrialPeriod.BeforeTrial -> {
                Defaults.beforeTrial().needPaid().title().translate() to Defaults.beforeTrial().needPaid().userCollecting().description().translate()
            }

            BillStatus.TrialPeriod.AfterTrial -> {
                Defaults.afterTrial().expired().dialog().needPaid().title().translate() to Defaults.afterTrial().expired().dialog().needPaid().userCollecting().description().translate()
            }
        }

        // onDismiss is wired twice, as dismiss and as the OK action, so both ways out behave the
        // same.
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
