/*
 * Reports this feature enabled unconditionally; isEnabled() simply returns true.
 */
package com.dordavel.channel.desk.android.feature.saml.select;

public final class SamlChannelSelectFeature {
    public static boolean isEnabled() {
        return true;
    }
}
