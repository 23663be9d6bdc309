/*
 * Holds the same name string as BlockedUserSearchClassNames, in its own static field that can be
 * reassigned.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search;

public final class BlockedUserSearchTagNames {
    public static String className =
            "com.dordavel.channel.desk.android.feature.blocked_user.search.t";
}
