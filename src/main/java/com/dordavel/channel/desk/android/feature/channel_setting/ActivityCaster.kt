/*
 * Casts a plain Activity to ChannelSettingActivity. Any other activity makes the cast throw
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.channel_setting

import android.app.Activity

internal object ActivityCaster {
    fun asChannelSettingActivity(activity: Activity): ChannelSettingActivity {
        return activity as ChannelSettingActivity
    }
}
