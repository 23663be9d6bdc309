/*
 * A feature switch with no condition: isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search;

public final class BlockedUserSearchFeature {
    public static boolean isEnabled() {
        return true;
    }
}
