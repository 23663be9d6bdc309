/*
 * View contract that displays online manager items and reports their count.
 */
package managerlist

import app.manager.list.ManagerOnlineItem

interface ItemListContract {

    fun showItems(items: List<ManagerOnlineItem>)

    fun getItemCount2(): Int
}
