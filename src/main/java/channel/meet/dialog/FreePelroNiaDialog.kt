/*
 * Shows the free-team-meet notice through ChannelDialog, using the shared title and description
 * lambdas and one OK button whose click runs the confirm callback and then the dismiss callback.
 */
package channel.meet.dialog

import androidx.compose.runtime.Composable
import app.bezier.component.ButtonScope
import app.bezier.component.ChannelDialog
import app.dialog.presets.showOkButton

/**
 * Composable 內容：免費團隊會議提示 Dialog。
 */
@Composable
fun FreePelroNiaCanJoin30Managers(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        title = FreePelroNiaSingletons.manager1Composable,
        content = FreePelroNiaSingletons.manager2Composable,
        buttons = { buildDialogContent(onConfirm, onDismiss, this) }
    )
}

/**
 * 建立對話框按鈕內容
 */
private fun buildDialogContent(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    scope: ButtonScope
) {
    scope.showOkButton(
        onClick = { invokeConfirmAndDismiss(onConfirm, onDismiss) }
    )
}

/**
 * 執行確認操作並關閉對話框
 */
private fun invokeConfirmAndDismiss(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Confirm runs before dismiss, so if onConfirm throws, onDismiss is never reached.
    onConfirm()
    onDismiss()
}
