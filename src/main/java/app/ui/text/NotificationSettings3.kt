/*
 * Collects notification-settings texts into one nested holder per group, each created fresh when
 * omitted.
 */
package app.ui.text

class NotificationSettings3(
    val accountSetting: NightPushSoundOffText = NightPushSoundOffText(),
    val doNotDisturb: TeamMemberText16 = TeamMemberText16(),
    val inboxNotifcationSettings: UnassignedAlertData = UnassignedAlertData(),
    val inboxNotificationSettings: OperatorSeatStatusText = OperatorSeatStatusText(),
    val osDoNotDisturb: ActiveLabel = ActiveLabel(),
    val systemNotificationSettings: SilentNotice = SilentNotice(),
    val teamChatNotificationSettings: DefaultWatchSettings = DefaultWatchSettings(),
) {
}
