/*
 * Comparison and equality helpers for strings, longs, booleans and membership tests that accept
 * null arguments.
 */
package com.dordavel.channel.plugin.android.util;

public class CompareUtils {
    /**
     * Nulls sort after every string here, so compare(null, "a") returns 1; two nulls are equal.
     */
    public static int compare(String first, String second) {
        if (first == null && second == null) {
            return 0;
        } else if(first == null) {
            return 1;
        } else if(second == null) {
            return -1;
        }

        return first.compareTo(second);
    }

    /**
     * Opposite of the String overload: nulls sort before every value, so compare(null, 5L) returns
     * -1.
     */
    public static int compare(Long first, Long second) {
        if (first == null && second == null) {
            return 0;
        } else if (first == null) {
            return -1;
        } else if (second == null) {
            return 1;
        }

        return Long.compare(first, second);
    }

    private static char foldCase(char ch) {
        if (ch < 128) {
            if ('A' <= ch && ch <= 'Z')
                return (char) ('a' + (ch - 'A'));
            return ch;
        }

        return Character.toLowerCase(Character.toUpperCase(ch));
    }

    // 1 for an ASCII character, otherwise 0
    private static int asciiCase(char ca){
        if(ca < 128)
            return 1;
        else
            return 0;
    }

    public static boolean isSame(Boolean b1, Boolean b2) {
        if (b1 == null && b2 == null) {
            return true;
        }

        if (b1 == null || b2 == null) {
            return false;
        }

        return b1 == b2;
    }

    /**
     * Same only when compare gives 0, so two nulls count as the same.
     */
    public static boolean isSame(String first, String second) {
        return compare(first, second) == 0;
    }

    public static boolean equals(String first, String second) {
        if (first == null && second == null) {
            return true;
        } else if(first == null || second == null) {
            return false;
        }

        return first.equals(second);
    }

    @SafeVarargs
    public static <E extends Comparable> boolean exists(E object, E... pool) {
        for (Comparable elem: pool) {
            if (elem == null) {
                if (object == null) return true;
            } else if (elem.equals(object)) {
                return true;
            }
        }

        return false;
    }
}
