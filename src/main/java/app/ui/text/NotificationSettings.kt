/*
 * Gathers the texts of the notification settings. Email description, email label, email title,
 * night push setting and title are plain texts. Account deletion, marketing, multi-channel and
 * multi-factor entries are nested groups. Default arguments run on each construction, so every
 * instance gets its own nested objects unless the caller passes others.
 */
package app.ui.text

import app.res.ResourceIds

class NotificationSettings(
    val deleteAccount: ConfirmationDialogText = ConfirmationDialogText(),
    private val emailDescription: TextRes = TextRes(ResourceIds.notificationSettingsEmailDescription),
    private val emailLabel: TextRes = TextRes(ResourceIds.notificationSettingsEmailLabel),
    val emailTitle: TextRes = TextRes(ResourceIds.notificationSettingsEmailTitle),
    val marketingSetting: PermissionText = PermissionText(),
    val multiChannelSettings: MultiChannelSettings = MultiChannelSettings(),
    val elleZa: MfaToggle = MfaToggle(),
    val nightPushSetting: TextRes = TextRes(ResourceIds.notificationSettingsNightPushSetting),
    private val title: TextRes = TextRes(ResourceIds.notificationSettingsTitle)
)
