/*
 * Stores the same string as ChannelOperationsClassNames in its own static field, which can be
 * reassigned.
 */
package com.dordavel.channel.desk.android.feature.channel_operations;

public final class ChannelOperationsTagNames {
    public static String className =
            "com.dordavel.channel.desk.android.feature.channel_operations.v";
}
