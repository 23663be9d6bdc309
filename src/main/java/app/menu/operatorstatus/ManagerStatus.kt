/*
 * Either no status chosen, or a chosen emoji plus its label.
 */
package app.menu.operatorstatus

sealed interface ManagerStatus {
    object Unselected : ManagerStatus
    data class Selected(val managerStatusEmoji: String, val managerStatusText: String) : ManagerStatus
}
