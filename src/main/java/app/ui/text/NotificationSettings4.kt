/*
 * Collects five private string-resource texts for notification settings: a description,
 * do-not-disturb and three unassigned-alert variants.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

/**
 * Each default uses its own resource id, so passing one TextRes replaces only that single text.
 */
class NotificationSettings4(
    private val description: TextRes = TextRes(R.string.notification_settings_description),
    private val doNotDisturb: TextRes = TextRes(R.string.do_not_disturb),
    private val unassignedAlert: TextRes = TextRes(R.string.unassigned_alert),
    private val unassignedChatAlert: TextRes = TextRes(R.string.unassigned_chat_alert),
    private val unassignedMeetAlert: TextRes = TextRes(R.string.unassigned_meet_alert)
)
