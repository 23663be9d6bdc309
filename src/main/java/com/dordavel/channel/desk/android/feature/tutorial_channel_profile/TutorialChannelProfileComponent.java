/*
 * Converts an Activity into a TutorialChannelProfileStepActivity. It calls
 * ActivityCaster.instance.cast and passes the result through Preconditions.checkNotNullFromProvides before returning it. The class
 * is typed as Factory over that activity.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialChannelProfileComponent implements Factory<TutorialChannelProfileStepActivity> {
    public static TutorialChannelProfileStepActivity resolveActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ActivityCaster.instance.cast(activity));
    }
}
