/*
 * Casts a plain Activity to TutorialChannelProfileStepActivity; an Activity of any other type
 * throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile

import android.app.Activity

object ActivityCaster {
    fun cast(activity: Activity): com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfileStepActivity {
        return activity as com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfileStepActivity
    }
}
