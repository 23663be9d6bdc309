/*
 * provide converts a plain Activity with ProfileActivityCaster.INSTANCE.toProfileActivity and
 * returns Preconditions.checkNotNullFromProvides applied to it.
 */
package com.dordavel.channel.desk.android.feature.profile;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileActivityProvider implements Factory<ProfileActivity> {

    private final Provider<Activity> activityProvider;

    public ProfileActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ProfileActivity get() {
        return provide(activityProvider.get());
    }

    public static ProfileActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ProfileActivityCaster.INSTANCE.toProfileActivity(activity));
    }
}
