/*
 * Contract the importance screen relies on: one load keyed by manager id and two per-channel
 * importance toggles, extending Releasable.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance

import base.Releasable

interface ManagerNotificationDefineImportancePresenter : Releasable {
  fun updateUserMessageImportant(channelId: String, importance: Boolean)
  fun updateDefaultAllMentionImportant(channelId: String, importance: Boolean)
  fun loadImportantMessageDefinition(managerId: String)
}
