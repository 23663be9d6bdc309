/*
 * Feature switch for this package; isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities;

public final class ActivitiesFeatures {

    public static boolean isEnabled() {
        return true;
    }

}
