/*
 * Contract of the assignee picker: the screen shows the list state and closes once the chat is
 * assigned, the handler loads the candidates and assigns or unassigns the chat, rows report taps
 * through the listener, and the list takes the rows with a callback once they are committed.
 */
package assigncontract

import assignitem.AssignItem
import assignscroll.ListScrollHandler
import base.BaseView2
import base.Releasable

interface AssignView : BaseView2, ListScrollHandler {
    val presenter: AssignActionHandler
    fun close()
}

interface AssignActionHandler : Releasable {
    fun init(channelId: String?, userChatId: String?, managerId: String?, assigneeManagerId: String?)
    fun assign(channelId: String?, userChatId: String?, assigneeId: String?)
    fun unassign(channelId: String?, userChatId: String?)
    fun search(query: String)
    fun selectItem(item: AssignItem)

    /**
     * The Done action: assigns the picked operator, or unassigns when the "no assignee" row was
     * picked; nothing happens before a row is picked.
     */
    fun assign(channelId: String?, userChatId: String?)
}

interface AssignListener {
    fun onItemClicked(item: AssignItem)
}

interface AssignAdapterModel {
    fun setItems(items: List<AssignItem>, commitCallback: () -> Unit)
}
