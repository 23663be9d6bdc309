/*
 * Casts a generic Activity to the importance definition screen; passing any other activity throws
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance

import android.app.Activity

class ManagerNotificationDefineImportanceCaster {
  fun getActivity(activity: Activity): ManagerNotificationDefineImportanceActivity = activity as ManagerNotificationDefineImportanceActivity
}
