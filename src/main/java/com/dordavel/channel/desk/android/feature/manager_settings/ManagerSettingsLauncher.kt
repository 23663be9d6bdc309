/*
 * Builds the intent that opens ManagerSettingsActivity, with chained setters inherited from
 * ChannelIntentBuilder.
 */
package com.dordavel.channel.desk.android.feature.manager_settings

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class ManagerSettingsLauncher(activity: Activity) :
    ChannelIntentBuilder<ManagerSettingsLauncher>(activity, ManagerSettingsActivity::class.java)
