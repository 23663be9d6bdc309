/*
 * isEnabled always returns true; nothing here can turn push diagnostics off.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics;

public final class EvraDexFlags {
    public static boolean isEnabled() {
        return true;
    }
}
