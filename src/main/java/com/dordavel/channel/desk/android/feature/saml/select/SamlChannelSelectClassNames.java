/*
 * Stores a fully qualified class name in a public, non-final static field.
 */
package com.dordavel.channel.desk.android.feature.saml.select;

public final class SamlChannelSelectClassNames {
    public static String className = "com.dordavel.channel.desk.android.feature.saml.select.e";
}
