/*
 * Holds a class-name string in a public static field. FenreRenLookupNames holds the same
 * value.
 */
package com.dordavel.channel.desk.android.feature.operation_upsert;

public final class FenreRenClassNames {
    // Fully qualified class name used as a lookup key.
    public static String lookupClassName = "com.dordavel.channel.desk.android.feature.operation_upsert.l";
}
