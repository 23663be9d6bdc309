/*
 * Gathers public account settings text, mostly nested holders built with their own defaults.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Only retry wraps a resource id directly; the checked, checking, error and fail entries each take
 * a separate holder type, so overriding one leaves the others at their defaults.
 */
class AccountSettingsState(
    val accountSettings: CheckState = CheckState(),
    val checked: PushNotificationTest = PushNotificationTest(),
    val checking: PushNotificationTest2 = PushNotificationTest2(),
    val error: PushNotificationTest3 = PushNotificationTest3(),
    val fail: PushNotificationState = PushNotificationState(),
    val item: NotificationSettingsState = NotificationSettingsState(),
    val osDoNotDisturb: SettingCheckState = SettingCheckState(),
    val retry: TextRes = TextRes(ResourceIds.retry),
    val toast: CheckedStateModel = CheckedStateModel(),
    val warning: NotificationSettings3 = NotificationSettings3()
)
