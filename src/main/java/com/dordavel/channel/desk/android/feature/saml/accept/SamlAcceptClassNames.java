/*
 * Holds a fully qualified class name in a public, non-final static field.
 */
package com.dordavel.channel.desk.android.feature.saml.accept;

public final class SamlAcceptClassNames {
    public static String className = "com.dordavel.channel.desk.android.feature.saml.accept.e";
}
