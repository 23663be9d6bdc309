/*
 * Starts the sound setting screen by binding ChannelIntentBuilder to that activity class, passing
 * itself as the builder type.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class SoundSettingIntentBuilder(activity: Activity) : ChannelIntentBuilder<SoundSettingIntentBuilder>(activity, ManagerNotificationSoundSettingActivity::class.java) {

}
