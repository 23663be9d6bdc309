/*
 * Feature switch whose isEnabled() always returns true and checks no condition.
 */
package com.dordavel.channel.desk.android.presentation.feature.user;

public final class UserFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
