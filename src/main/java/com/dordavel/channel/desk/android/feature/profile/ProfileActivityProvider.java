/*
 * provide converts a plain Activity with ProfileActivityCaster.instance.toProfileActivity and
 * returns Preconditions.checkNotNullFromProvides applied to it.
 */
package com.dordavel.channel.desk.android.feature.profile;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileActivityProvider implements Factory<ProfileActivity> {

    public static ProfileActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ProfileActivityCaster.instance.toProfileActivity(activity));
    }
}
