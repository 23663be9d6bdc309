/*
 * Feature gate; isEnabled() always returns true, with no condition checked.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

public final class LiveDraroBexFeatureFlags {

    public static boolean isEnabled() {return true;}
}
