/*
 * Ignores its argument, passes the captured item to onItem, and only then performs haptic
 * feedback. This is the reverse of the order in ConfirmAndNotifyAction.
 */
package app.zalsania

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.teamchat.model.TeamChatModel

internal class ItemSelectAndDismissCallback(private val onItem: (TeamChatModel) -> Unit, private val item: TeamChatModel, private val hapticFeedback: HapticFeedback) :
  (TeamChatModel) -> Unit {
    override fun invoke(it: TeamChatModel) {
        onItem(item)
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
