/*
 * Invoking it hands the stored TeamChatModel to onItem.
 */
package app.zalsania

import app.teamchat.model.TeamChatModel

internal class ItemSelectAction(private val onItem: (TeamChatModel) -> Unit, private val item: TeamChatModel) : () -> Unit {
    override fun invoke() {
        onItem(item)
    }
}
