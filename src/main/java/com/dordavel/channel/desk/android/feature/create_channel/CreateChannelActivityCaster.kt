/*
 * Casts a plain Activity to CreateChannelActivity, and throws ClassCastException for any other
 * activity type.
 */
package com.dordavel.channel.desk.android.feature.create_channel

import android.app.Activity

object CreateChannelActivityCaster {
    fun asCreateChannelActivity(activity: Activity): CreateChannelActivity = activity as CreateChannelActivity
}
