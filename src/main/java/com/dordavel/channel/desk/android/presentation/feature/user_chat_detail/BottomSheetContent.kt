/*
 * Renders NeedPaidDialog for a trial-period bill status. Its close action is a
 * DismissSheetReference remembered per controller, so closing dismisses that controller's dialog
 * and one instance survives recompositions.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.billing.BillStatus
import app.payment.usage.NeedPaidDialog
import dialog.DialogController

internal class BottomSheetContent(
    private val paidState: BillStatus.TrialPeriod,
    private val controller: DialogController
) {

    @Composable
    fun renderSheet(onClose: () -> Unit) {
        NeedPaidDialog.show(
            paidState = paidState,
            onDismiss = remember(controller) { DismissSheetReference(controller) }
        )
    }
}
