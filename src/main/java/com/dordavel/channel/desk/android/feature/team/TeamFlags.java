/*
 * Team feature switch: isEnabled returns true unconditionally, checking no state.
 */
package com.dordavel.channel.desk.android.feature.team;

public final class TeamFlags {
    public static boolean isEnabled() {
        return true;
    }
}
