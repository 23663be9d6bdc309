/*
 * What a participants presenter may do to the manager list it fills: show the given rows, or
 * empty it.
 */
package adapter

import app.manager.list.ManagerOnlineItem

interface AdapterModel {
    fun setItems(items: List<ManagerOnlineItem>)

    fun clear()
}
