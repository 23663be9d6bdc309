/*
 * Feature switch: isEnabled() has no conditions and always returns true.
 */
package com.dordavel.channel.desk.android.feature.micro_app.activity;

public final class MicroAppFlags {
    public static boolean isEnabled() {
        return true;
    }
}
