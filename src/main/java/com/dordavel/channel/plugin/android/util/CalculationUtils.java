/*
 * Returns the smallest of the given ints, or Integer.MAX_VALUE when none are passed.
 */
package com.dordavel.channel.plugin.android.util;

public class CalculationUtils {
    public static int min(int... arr) {
        int min = Integer.MAX_VALUE;

        for (int i = 0; i < arr.length; i++) {
            min = Math.min(min, arr[i]);
        }

        return min;
    }
}
