/*
 * Holds the same class-name string as FenreRenClassNames in a public static lookup field.
 */
package com.dordavel.channel.desk.android.feature.operation_upsert;

public final class FenreRenLookupNames {
    // Fully qualified class name used as a lookup key.
    public static String lookupClassName = "com.dordavel.channel.desk.android.feature.operation_upsert.l";
}
