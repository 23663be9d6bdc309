/*
 * Groups five setting text holders, each of a different type built with its defaults, so
 * NotificationSettingsState() needs no arguments.
 */
package app.ui.text

class NotificationSettingsState(
    val doNotDisturb: SettingHolder = SettingHolder(),
    val inboxNotificationSettings: SettingText = SettingText(),
    val operatorStatus: SettingItem = SettingItem(),
    val systemNotifcationSettings: SettingConfig = SettingConfig(),
    val teamChatNotifcationSettings: SettingItem2 = SettingItem2()
)
