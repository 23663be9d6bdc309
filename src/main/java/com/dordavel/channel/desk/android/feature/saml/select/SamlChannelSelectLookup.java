/*
 * Holds the same class name string in a public static field.
 */
package com.dordavel.channel.desk.android.feature.saml.select;

public final class SamlChannelSelectLookup {
    public static String className = "com.dordavel.channel.desk.android.feature.saml.select.e";
}
