/*
 * Holds a class-name string in a public static field, the same value as
 * GoogleOAuthAcceptLookupNames.
 */
package com.dordavel.channel.desk.android.feature.oauth.google.accept;

public final class GoogleOAuthAcceptClassNames {
    // Fully qualified class name used as a lookup key.
    public static String lookupClassName = "com.dordavel.channel.desk.android.feature.oauth.google.accept.c";
}
