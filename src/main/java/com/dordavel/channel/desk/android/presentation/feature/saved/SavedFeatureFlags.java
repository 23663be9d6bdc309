/*
 * Feature switch whose isEnabled() always returns true and checks no condition.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved;

public final class SavedFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
