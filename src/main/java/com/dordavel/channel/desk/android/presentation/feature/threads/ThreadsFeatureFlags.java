/*
 * Feature switch whose isEnabled() always returns true and checks no condition.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads;

public final class ThreadsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
