/*
 * Holds shared composable lambdas for user chat: dialog builders that take an onDismiss callback,
 * plus title, message and footer slots. Because they are object properties, each lambda instance
 * is created once and reused by every caller.
 */
package app.userchat2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.billing.BillStatus
import app.payment.plan.BillStatusDialog
import app.payment.usage.NeedPaidDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import chat.view.showShimmer

internal object UserChatComposables {
    /**
     * The confirm action is a remembered no-op, so only dismissing does anything, and the confirm
     * lambda keeps one instance across recompositions.
     */
    val rememberedDismissLambda: @Composable (() -> Unit) -> Unit = { onDismiss ->
        val onConfirm = remember { {} }
        NeedPaidDialog(
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }

    val afterTrialDialogLambda: @Composable (() -> Unit) -> Unit = { onDismiss ->
        BillStatusDialog(BillStatus.TrialPeriod.AfterTrial, onDismiss)
    }

    /**
     * Confirm and dismiss both run the same onDismiss callback.
     */
    val dismissDialogLambda: @Composable (() -> Unit) -> Unit = { onDismiss ->
        NeedPaidDialog(
            onConfirm = onDismiss,
            onDismiss = onDismiss
        )
    }

    val titleTextLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.userChat.dialog.confirm.title),
            color = BezierTheme.colors.textSecondary
        )
    }

    val messageTextLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.userChat.dialog.confirm.message),
            color = BezierTheme.colors.textSecondary
        )
    }

    val footerLambda: @Composable () -> Unit = {
        showShimmer()
    }
}
