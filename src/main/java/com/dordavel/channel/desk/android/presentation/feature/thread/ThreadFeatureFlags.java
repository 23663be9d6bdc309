/*
 * Feature switch whose isEnabled() always returns true and checks no condition.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread;

public final class ThreadFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
