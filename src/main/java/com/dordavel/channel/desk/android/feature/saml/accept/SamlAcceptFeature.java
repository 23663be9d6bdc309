/*
 * Feature switch; isEnabled() returns true on every call.
 */
package com.dordavel.channel.desk.android.feature.saml.accept;

public final class SamlAcceptFeature {
    public static boolean isEnabled() {
        return true;
    }
}
