/*
 * Extends ListScreenView with one no-argument action callback.
 */
package app.event2

import items.contract.ListScreenView

interface ActionListener : ListScreenView {
    fun onAction()
}
