/*
 * Contract for a releasable manager screen: showing a manager, searching, filtering through a chip
 * adapter, and empty and loading states.
 */
package items.contract

import base.Releasable
import io.channel.desk.android.domain.model.Manager
import manager.selector.ManagerChipAdapter

interface ManagerView : Releasable {
    var selectorAdapter: ItemListView
    var chipAdapter: ManagerChipAdapter
    fun showManager(manager: Manager)
    fun search(query: String)
    fun showEmptyMessage()
    fun showFilterDialog(adapter: ManagerChipAdapter) { chipAdapter = adapter }
    fun showLoading()
    fun attachItemList(itemList: ItemListView) { selectorAdapter = itemList }
}
