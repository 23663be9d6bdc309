/*
 * Draws the action dialog's content from the dialog's dismiss callback, handing the dialog an
 * action that opens inbox settings. The composer remembers that action and rebuilds it only when
 * the context instance or either string changes. The whole body is skipped when the runtime is
 * skipping and the change flags mark dismiss as unchanged.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.dialog.ActionDialog

/**
 * Dialog content with action button.
 */
internal class ChatActionDialogContent(
    private val context: Context,
    private val first: String,
    private val second: String,
) : (() -> Unit, Composer, Int) -> Unit {

    // Called below in its compiled form, with the composer and the change flags.
    private val actionDialog: @Composable (() -> Unit, () -> Unit) -> Unit = { dismiss, action -> ActionDialog(action, dismiss) }

    override fun invoke(dismiss: () -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        // When changed has no bits in mask 6, dismiss's state is unknown, so it is compared here:
        // a new instance adds 4 and the same instance adds 2.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(dismiss)) 4 else 2
        }
        // Skips only if bit 0 is clear and bits 2 and 16 are both set while the composer is
        // skipping; for example, if changed is 16 and dismiss is the same instance, dirty becomes
        // 18 and the body is skipped.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(909330279, dirty, -1, "com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatContainer.kt:370)")
        composer.startReplaceGroup(-1746271574)
        // A non-short-circuiting or runs all three checks on every pass. The context is compared
        // by identity and the strings by equality.
        val invalid = composer.changedInstance(context) or composer.changed(first) or composer.changed(second)
        // Remembered action, rebuilt when any captured value changes
        var action = composer.rememberedValue()
        if (invalid || action === Composer.Empty) {
            action = ChatActionLambda(context, first, second)
            composer.updateRememberedValue(action)
        }
        composer.endReplaceGroup()
        // dirty and 0xe passes on only the flag bits that describe dismiss.
        @Suppress("UNCHECKED_CAST")
        (actionDialog as (() -> Unit, () -> Unit, Composer, Int) -> Unit)(dismiss, action as () -> Unit, composer, dirty and 0xe)
        if (isTraceInProgress()) traceEventEnd()
    }
}
