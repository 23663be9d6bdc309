/*
 * Turns a plain Activity into a TeammatesActivity by passing it through TeammatesActivityCaster's
 * asTeammatesActivity and then Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.teammates;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TeammatesComponent implements Factory<TeammatesActivity> {
    private final Provider<Activity> activityProvider;

    public TeammatesComponent(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public TeammatesActivity get() {
        return resolveActivity(activityProvider.get());
    }

    public static TeammatesActivity resolveActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(TeammatesActivityCaster.INSTANCE.asTeammatesActivity(activity));
    }
}
