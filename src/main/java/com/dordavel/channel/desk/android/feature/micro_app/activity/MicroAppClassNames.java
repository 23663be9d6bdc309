/*
 * Holds a class-name string in a public static field. MicroAppLookupNames holds the same value.
 */
package com.dordavel.channel.desk.android.feature.micro_app.activity;

public final class MicroAppClassNames {
    // Fully qualified class name used as a lookup key.
    public static String lookupClassName = "com.dordavel.channel.desk.android.feature.micro_app.activity.q";
}
