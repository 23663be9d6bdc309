/*
 * Holds one fully qualified class name in a public static field that is not final, so any code can
 * reassign it.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search;

public final class BlockedUserSearchClassNames {
    public static String className =
            "com.dordavel.channel.desk.android.feature.blocked_user.search.t";
}
