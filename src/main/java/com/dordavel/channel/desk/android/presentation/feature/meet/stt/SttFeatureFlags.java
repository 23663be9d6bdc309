/*
 * Feature switch whose isEnabled() always returns true and checks no condition.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt;

public final class SttFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
