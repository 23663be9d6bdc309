/*
 * Holds the same class-name string as GoogleOAuthAcceptClassNames, in a public static field used
 * for lookup.
 */
package com.dordavel.channel.desk.android.feature.oauth.google.accept;

public final class GoogleOAuthAcceptLookupNames {
    // Fully qualified class name used as a lookup key.
    public static String lookupClassName = "com.dordavel.channel.desk.android.feature.oauth.google.accept.c";
}
