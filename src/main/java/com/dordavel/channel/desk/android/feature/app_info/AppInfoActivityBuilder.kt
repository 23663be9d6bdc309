/*
 * Intent builder fixed to launch AppInfoActivity; everything else comes from ChannelIntentBuilder.
 */
package com.dordavel.channel.desk.android.feature.app_info

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class AppInfoActivityBuilder(activity: Activity)
    : ChannelIntentBuilder<AppInfoActivityBuilder>(activity, AppInfoActivity::class.java)
