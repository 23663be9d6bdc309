/*
 * Groups the permission-related text holders for contacts, recording, the operator dialog and
 * plans, each built with its defaults.
 */
package app.ui.text

class PermissionTexts(
    val contactsPermission: DeviceSettingsState = DeviceSettingsState(),
    val operator: DialogModel = DialogModel(),
    val plans: PaidWrapper = PaidWrapper(),
    val recordPermission: DeviceSettingsSection = DeviceSettingsSection(),
)
