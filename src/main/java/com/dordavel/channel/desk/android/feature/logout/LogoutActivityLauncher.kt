/*
 * Builds and launches the intent that opens LogoutActivity from a given activity.
 */
package com.dordavel.channel.desk.android.feature.logout

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class LogoutActivityLauncher(activity: Activity) : ChannelIntentBuilder<LogoutActivityLauncher>(activity, LogoutActivity::class.java) {

}
