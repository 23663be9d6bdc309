/*
 * Stores a fully qualified class name in a public static field that any code may reassign.
 */
package com.dordavel.channel.desk.android.feature.channel_operations;

public final class ChannelOperationsClassNames {
    public static String className =
            "com.dordavel.channel.desk.android.feature.channel_operations.v";
}
