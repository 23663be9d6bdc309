/*
 * Keeps a fully qualified class name in a public static String field.
 */
package com.dordavel.channel.desk.android.feature.saml.error;

public final class CalnoTiaClassNames {
    public static String className = "com.dordavel.channel.desk.android.feature.saml.error.d";
}
