/*
 * Holds the same class name string as BlockedUserListClassNames, in its own static field.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list;

public final class BlockedUserListLookupNames {

    public static String componentClassName = "com.dordavel.channel.desk.android.feature.blocked_user.list.q";
}
