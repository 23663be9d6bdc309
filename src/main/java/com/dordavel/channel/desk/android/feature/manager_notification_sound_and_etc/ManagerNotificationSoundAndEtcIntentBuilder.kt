/*
 * Builds the intent that starts the sound and other settings screen from the given activity via
 * ChannelIntentBuilder.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class ManagerNotificationSoundAndEtcIntentBuilder(activity: Activity)
  : ChannelIntentBuilder<ManagerNotificationSoundAndEtcIntentBuilder>
  (activity, ManagerNotificationSoundAndEtcActivity::class.java)
