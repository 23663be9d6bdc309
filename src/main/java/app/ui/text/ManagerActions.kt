/*
 * Composes manager-related text groups only, owning no string ids itself; each field constructs
 * its nested group's defaults.
 */
package app.ui.text

data class ManagerActions(
    val deleteManager: ModalWithMember = ModalWithMember(),
    val leaveChannel: DescriptionText18 = DescriptionText18(),
    val managerRoleSection: HeaderState6 = HeaderState6(),
    val toast: ChangeRoleHolder = ChangeRoleHolder()
)
