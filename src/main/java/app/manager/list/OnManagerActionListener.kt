/*
 * Receives the bound item when a ManagerOnlineViewHolder row is tapped or long-pressed.
 */
package app.manager.list

/**
 * Event boundary for manager rows.
 */
interface OnManagerActionListener {
    fun onManagerSelected(item: ManagerOnlineItem)
    fun onManagerLongPressed(item: ManagerOnlineItem)
}
