/*
 * Feature switch: isEnabled() returns true on every call, with no checks.
 */
package com.dordavel.channel.desk.android.feature.oauth.google.accept;

public final class GoogleOAuthAcceptFlags {
    public static boolean isEnabled() {
        return true;
    }
}
