/*
 * Clamps an int into the range min to max; if min exceeds max, max wins, so 5, 10, 3 gives 3.
 */
package com.dordavel.channel.plugin.android.util;

public class NumberUtils {
    public static int bewteen(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
