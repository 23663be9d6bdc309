/*
 * Static helpers that search, compare and copy CharSequence values; StringUtils.containsIgnoreCase
 * relies on regionMatches. Each method takes the matching java.lang.String method when the input
 * is a String, and otherwise walks the characters with charAt. Searches report a miss as NOT_FOUND
 * (-1). The class keeps no state, so calls need no order.
 */
package com.dordavel.channel.plugin.android.util.lang;

public class CharSequenceUtils {
    private static final int NOT_FOUND = -1;

    /**
     * Compares length chars of cs starting at thisStart with substring starting at start. When
     * either range is negative or runs past the end of its sequence, it returns false instead of
     * throwing.
     */
    static boolean regionMatches(CharSequence cs, boolean ignoreCase, int thisStart, CharSequence substring, int start, int length) {
        if (cs instanceof String && substring instanceof String)
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);

        int index1 = thisStart;
        int index2 = start;
        int tmpLen = length;
        int srcLen = cs.length() - thisStart;
        int otherLen = substring.length() - start;

        // Example: cs of length 4 with thisStart 2 and length 3 gives srcLen 2, which is less than
        // 3, so the result is false before any char is read. A length of 0 with valid starts
        // returns true.
        if (index1 < 0 || index2 < 0 || tmpLen < 0 || srcLen < tmpLen || otherLen < tmpLen) {
            return false;
        }

        while (tmpLen-- > 0) {
            final char c1 = cs.charAt(index1++);
            final char c2 = substring.charAt(index2++);

            if (c1 == c2) {
                continue;
            }

            // When case matters, the first unequal pair ends the match. Otherwise the pair still
            // matches if their upper-case or lower-case forms agree.
            if (!ignoreCase) {
                return false;
            }

            // The same check as in String.regionMatches():
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2)
                    && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * A null input yields null. start must lie within 0..length, or the subSequence call throws.
     */
    public static CharSequence subSequence(final CharSequence cs, final int start) {
        return cs == null ? null : cs.subSequence(start, cs.length());
    }

    /**
     * Finds the last index of a char, searching backward from the start index.
     *
     * @param cs
     *            the {@code CharSequence} to be processed
     * @param searchChar
     *            the char to be searched for
     * @param start
     *            the start index
     * @return the index where the search char was found
     */
    static int lastIndexOf(final CharSequence cs, final int searchChar, int start) {
        if (cs instanceof String) {
            return ((String) cs).lastIndexOf(searchChar, start);
        }
        final int sz = cs.length();
        if (start < 0) {
            return NOT_FOUND;
        }
        // A start past the end is clamped to the last index. So "abc" with start 10 is scanned
        // from index 2 down to 0.
        if (start >= sz) {
            start = sz - 1;
        }
        for (int i = start; i >= 0; --i) {
            if (cs.charAt(i) == searchChar) {
                return i;
            }
        }
        return NOT_FOUND;
    }

    static int indexOf(final CharSequence cs, final int searchChar, int start) {
        if (cs instanceof String) {
            return ((String) cs).indexOf(searchChar, start);
        }
        final int sz = cs.length();
        // A negative start searches from 0. A start at or past the length skips the loop and
        // returns NOT_FOUND.
        if (start < 0) {
            start = 0;
        }
        for (int i = start; i < sz; i++) {
            if (cs.charAt(i) == searchChar) {
                return i;
            }
        }
        return NOT_FOUND;
    }

    static char[] toCharArray(final CharSequence cs) {
        if (cs instanceof String) {
            return ((String) cs).toCharArray();
        }
        final int sz = cs.length();
        // Copies the chars one by one into a new array of the same length.
        final char[] array = new char[cs.length()];
        for (int i = 0; i < sz; i++) {
            array[i] = cs.charAt(i);
        }
        return array;
    }

    /**
     * Finds the first index of a {@code CharSequence} within another, starting at the start index.
     *
     * @param target the {@code CharSequence} to be processed
     * @param source the {@link CharSequence} to search, not null
     * @param start  the start index
     * @return the index where the search sequence was found
     */
    @SuppressWarnings("boxing")
    static int indexOf(final CharSequence target, final CharSequence source, final int start) {
        // Both arguments are turned into Strings, so a null target or source throws
        // NullPointerException.
        return target.toString().indexOf(source.toString(), start);
    }

    @SuppressWarnings("boxing")
    static int lastIndexOf(final CharSequence target, final CharSequence source, final int start) {
        return target.toString().lastIndexOf(source.toString(), start);
    }
}
