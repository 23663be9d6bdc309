/*
 * Holds a fully qualified class name in a public, non-final static string.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list;

public final class BlockedUserListClassNames {

    public static String componentClassName = "com.dordavel.channel.desk.android.feature.blocked_user.list.q";
}
