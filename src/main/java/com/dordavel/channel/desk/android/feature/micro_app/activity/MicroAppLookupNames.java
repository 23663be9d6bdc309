/*
 * Holds the same class-name string as MicroAppClassNames in a public static lookup field.
 */
package com.dordavel.channel.desk.android.feature.micro_app.activity;

public final class MicroAppLookupNames {
    // Fully qualified class name used as a lookup key.
    public static String lookupClassName = "com.dordavel.channel.desk.android.feature.micro_app.activity.q";
}
