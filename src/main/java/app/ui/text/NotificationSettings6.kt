/*
 * Gathers four notification settings labels as TextRes values, each defaulting to its own
 * notificationSettings resource id.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every property has a default, so NotificationSettings3() builds the whole set and copy() can
 * swap a single label.
 */
data class NotificationSettings6(
    val header: TextRes = TextRes(ResourceIds.notificationSettingsHeader),
    val inboxNotification: TextRes = TextRes(ResourceIds.notificationSettingsInboxNotification),
    val soundEtc: TextRes = TextRes(ResourceIds.notificationSettingsSoundEtc),
    val teamChatNotification: TextRes = TextRes(ResourceIds.notificationSettingsTeamChatNotification),
)
