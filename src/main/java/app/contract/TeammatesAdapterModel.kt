/*
 * What the teammates presenter asks of the list it fills: show these managers with their online
 * state, then call back once the list has taken them.
 */
package app.contract

import app.manager.list.ManagerOnlineItem

interface TeammatesAdapterModel {
    fun setItems(managerOnlineItems: List<ManagerOnlineItem>, commitCallback: () -> Unit)
}
