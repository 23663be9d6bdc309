/*
 * Receives the ManagerSelectionItem list to display, together with a callback.
 */
package items.contract

import app.ui.manager.ManagerSelectionItem

interface ItemListView {
    fun setItems(items: List<ManagerSelectionItem>, callback: () -> Unit)
}
