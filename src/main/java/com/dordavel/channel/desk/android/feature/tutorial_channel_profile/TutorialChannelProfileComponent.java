/*
 * Converts an Activity into a TutorialChannelProfileStepActivity. It calls
 * ActivityCaster.INSTANCE.cast and passes the result through Preconditions.checkNotNullFromProvides before returning it. The class
 * is typed as Factory over that activity.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TutorialChannelProfileComponent implements Factory<TutorialChannelProfileStepActivity> {
    private final Provider<Activity> activityProvider;

    public TutorialChannelProfileComponent(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public TutorialChannelProfileStepActivity get() {
        return resolveActivity(activityProvider.get());
    }

    public static TutorialChannelProfileStepActivity resolveActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ActivityCaster.INSTANCE.cast(activity));
    }
}
