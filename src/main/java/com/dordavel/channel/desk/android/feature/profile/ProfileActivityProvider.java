/*
 * provide converts a plain Activity with ProfileActivityCaster.instance.toProfileActivity and
 * returns wq0.f_2.d applied to it.
 */
package com.dordavel.channel.desk.android.feature.profile;

import android.app.Activity;

import wq0.f_2;

public final class ProfileActivityProvider implements wq0.c_2<ProfileActivity> {

    public static ProfileActivity provide(Activity activity) {
        return f_2.d(ProfileActivityCaster.instance.toProfileActivity(activity));
    }
}
