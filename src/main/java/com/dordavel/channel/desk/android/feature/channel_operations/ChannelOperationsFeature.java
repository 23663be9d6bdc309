/*
 * A feature gate with no condition: isEnabled returns true on every call.
 */
package com.dordavel.channel.desk.android.feature.channel_operations;

public final class ChannelOperationsFeature {
    public static boolean isEnabled() {
        return true;
    }
}
