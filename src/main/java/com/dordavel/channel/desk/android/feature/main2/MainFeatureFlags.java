/*
 * isEnabled() always returns true; it reads no setting or state.
 */
package com.dordavel.channel.desk.android.feature.main2;

public final class MainFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
