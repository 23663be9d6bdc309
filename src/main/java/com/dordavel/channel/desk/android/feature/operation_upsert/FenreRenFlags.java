/*
 * Feature switch whose isEnabled() always returns true, with no conditions.
 */
package com.dordavel.channel.desk.android.feature.operation_upsert;

public final class FenreRenFlags {
    public static boolean isEnabled() {
        return true;
    }
}
