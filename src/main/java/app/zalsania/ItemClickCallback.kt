/*
 * Ignores the TeamChatModel it receives and forwards the item captured at construction to onItem.
 */
package app.zalsania

import app.teamchat.model.TeamChatModel

internal class ItemClickCallback(private val onItem: (TeamChatModel) -> Unit, private val item: TeamChatModel) : (TeamChatModel) -> Unit {
    override fun invoke(it: TeamChatModel) {
        onItem(item)
    }
}
