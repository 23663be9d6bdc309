/*
 * Feature switch for the blocked-user list. isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list;

public final class BlockedUserListFlags {

    public static boolean isEnabled() { return true; }

}
