/*
 * Feature switch that reports enabled on every call; isEnabled() just returns true.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset;

public final class BrilaTraFeature {
    public static boolean isEnabled() {
        return true;
    }
}
