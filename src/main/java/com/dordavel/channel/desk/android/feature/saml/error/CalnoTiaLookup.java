/*
 * Publishes the same class name string as a static field.
 */
package com.dordavel.channel.desk.android.feature.saml.error;

public final class CalnoTiaLookup {
    public static String className = "com.dordavel.channel.desk.android.feature.saml.error.d";
}
