/*
 * Carries the same class name string as a static field.
 */
package com.dordavel.channel.desk.android.feature.saml.accept;

public final class SamlAcceptLookup {
    public static String className = "com.dordavel.channel.desk.android.feature.saml.accept.e";
}
