/*
 * Builds the intent that opens PasswordSettingActivity, with chained setters inherited from
 * ChannelIntentBuilder.
 */
package com.dordavel.channel.desk.android.feature.password_setting

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class PasswordSettingLauncher(activity: Activity): ChannelIntentBuilder<PasswordSettingLauncher>(activity, PasswordSettingActivity::class.java)
