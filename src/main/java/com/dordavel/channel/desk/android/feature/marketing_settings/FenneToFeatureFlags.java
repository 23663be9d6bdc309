/*
 * Feature gate; isEnabled() always returns true, with no condition checked.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings;

public final class FenneToFeatureFlags {

    public static boolean isEnabled() {return true;}
}
