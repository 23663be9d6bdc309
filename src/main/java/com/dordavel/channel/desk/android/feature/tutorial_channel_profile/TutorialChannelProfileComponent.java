/*
 * Converts an Activity into a TutorialChannelProfileStepActivity. It calls
 * ActivityCaster.instance.cast and passes the result through f_2.d before returning it. The class
 * is typed as c_2 over that activity.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile;

import android.app.Activity;

import wq0.c_2;
import wq0.f_2;

public final class TutorialChannelProfileComponent implements c_2<TutorialChannelProfileStepActivity> {
    public static TutorialChannelProfileStepActivity resolveActivity(Activity activity) {
        return f_2.d(ActivityCaster.instance.cast(activity));
    }
}
