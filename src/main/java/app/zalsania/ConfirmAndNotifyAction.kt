/*
 * A no-argument action that performs haptic feedback and then passes its stored TeamChatModel to
 * onItem. The feedback therefore comes before the item handler runs.
 */
package app.zalsania

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.teamchat.model.TeamChatModel

internal class ConfirmAndNotifyAction(private val hapticFeedback: HapticFeedback, private val onItem: (TeamChatModel) -> Unit, private val item: TeamChatModel) :
  () -> Unit {
    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        onItem(item)
    }
}
