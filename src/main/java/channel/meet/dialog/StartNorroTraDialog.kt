/*
 * Builds the start-new-meet confirmation with ChannelDialog from a shared title lambda and two
 * buttons, cancel first and then a large primary blue start button. Cancel calls only onDismiss,
 * and start calls only onStartClick, never onDismiss.
 */
package channel.meet.dialog

import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonScope
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * 使用 ChannelDialog 實現開始新 Meeting 的對話框內容。
 */
@Composable
fun StartNorroTraDialog(
    onStartClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // No content argument is given here, so only the title and the buttons are supplied, unlike
    // the other dialogs in this package.
    ChannelDialog(
        onDismissRequest = onDismiss,
        title = StartNorroTraSingletons.startNorroTraComposable,
        buttons = {
            buildStartNorroTraDialog(
                onDismiss = onDismiss,
                onStartClick = onStartClick,
                scope = this
            )
        }
    )
}

/**
 * 建立「開始新 Meeting」對話框按鈕內容。
 */
private fun buildStartNorroTraDialog(
    onDismiss: () -> Unit,
    onStartClick: () -> Unit,
    scope: ButtonScope
) {
    // 取消按鈕，透過 onDismiss 關閉 Dialog
    scope.showCancelButton(onClick = onDismiss)

    // 主要的「開始新 Meeting」按鈕
    scope.addButton(
        text = { Defaults.meet().start().buttonLabel().translate() },
        size = ButtonSize.L,
        type = ButtonType2.Primary,
        color = ButtonColor2.Blue,
        onClick = onStartClick
    )
}
