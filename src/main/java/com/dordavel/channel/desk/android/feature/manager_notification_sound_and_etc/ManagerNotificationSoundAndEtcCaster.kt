/*
 * Casts a generic Activity to the sound settings screen; any other activity type throws
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc

import android.app.Activity

object ManagerNotificationSoundAndEtcCaster {
  fun getActivity(activity: Activity): ManagerNotificationSoundAndEtcActivity = activity as ManagerNotificationSoundAndEtcActivity
}
