/*
 * Feature switch whose isEnabled() always returns true, with no conditions.
 */
package com.dordavel.channel.desk.android.feature.ring;

public final class RingFeature {
    public static boolean isEnabled() {
        return true;
    }
}
