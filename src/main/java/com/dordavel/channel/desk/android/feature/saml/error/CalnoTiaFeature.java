/*
 * Always-on feature switch: isEnabled() has no condition and returns true.
 */
package com.dordavel.channel.desk.android.feature.saml.error;

public final class CalnoTiaFeature {
    public static boolean isEnabled() {
        return true;
    }
}
