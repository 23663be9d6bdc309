/*
 * Feature gate; isEnabled() always returns true, with no condition checked.
 */
package com.dordavel.channel.desk.android.feature.meet;

public final class MeetFeatureFlags {

    public static boolean isEnabled() {return true;}
}
