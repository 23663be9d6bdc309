/*
 * Builds the intent that starts the importance definition screen from the given activity; the self
 * type parameter lets ChannelIntentBuilder's chained calls keep returning this builder.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class ManagerNotificationDefineImportanceIntentBuilder(activity: Activity)
  : ChannelIntentBuilder<ManagerNotificationDefineImportanceIntentBuilder>
  (activity, ManagerNotificationDefineImportanceActivity::class.java)
