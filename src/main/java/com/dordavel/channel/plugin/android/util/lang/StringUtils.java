/*
 * String utilities for null-tolerant case-insensitive containment, joining, splitting on a single
 * char and trimming trailing characters. containsIgnoreCase slides a window over the input and
 * hands each comparison to CharSequenceUtils.regionMatches. The Iterable join forwards to the
 * Iterator join, and split forwards to a private worker that collapses runs of separators. Nothing
 * is stored between calls, and most methods give back null or false for null input instead of
 * throwing.
 */
package com.dordavel.channel.plugin.android.util.lang;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class StringUtils {
    public static final int INDEX_NOT_FOUND = -1;
    /**
     * <p>The empty String {@code ""}.</p>
     */
    public static final String EMPTY = "";

    /**
     * <p>Checks if a String {@code input} contains some String {@code searchFor}, ignoring case.
     *
     * <p>A {@code null} String {@code input} will return {@code false}.</p>
     *
     * @param input the String to check, may be null
     * @param searchFor the String to find, may be null
     * @return true if contains the searchFor string, false otherwise, case ignore
     */
    public static boolean containsIgnoreCase(final CharSequence input, final CharSequence searchFor) {
        if (input == null || searchFor == null) {
            return false;
        }
        final int len = searchFor.length();
        // max is the last start at which searchFor still fits. If searchFor is longer than input,
        // max is negative and the loop never runs. An empty searchFor has len 0 and matches at
        // index 0, so it returns true even for empty input.
        final int max = input.length() - len;
        for (int i = 0; i <= max; i++) {
            if (CharSequenceUtils.regionMatches(input, true, i, searchFor, 0, len)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Joins the remaining elements of the iterator and consumes it. Null elements add nothing and
     * a null separator is left out, so a, null, b with "," gives "a,,b".
     */
    public static String join(final Iterator<?> iterator, final String separator) {
        // handle null, zero and one elements before building a buffer
        if (iterator == null) {
            return null;
        }
        if (!iterator.hasNext()) {
            return "";
        }
        final Object first = iterator.next();
        if (!iterator.hasNext()) {
            // A lone element goes through Objects.toString, so a single null yields an empty
            // string rather than "null".
            final String result = Objects.toString(first, "");
            return result;
        }

        // two or more elements
        final StringBuilder buf = new StringBuilder(256); // Java default is 16, probably too small
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            if (separator != null) {
                buf.append(separator);
            }
            final Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();    }

    /**
     * Splits on every occurrence of separatorChar and drops empty tokens. "a,,b," gives ["a",
     * "b"], an empty string gives an empty array, and null gives null.
     */
    public static String[] split(final String str, final char separatorChar) {
        return splitWorker(str, separatorChar, false);    }

    //-----------------------------------------------------------------------
    /**
     * Performs the logic for the {@code split} method.
     *
     * @param str  the String to parse, may be {@code null}
     * @param separatorChar the separate character
     * @param preserveAllTokens if {@code true}, adjacent separators are
     * treated as empty token separators; if {@code false}, adjacent
     * separators are treated as one separator.
     * @return an array of parsed Strings, {@code null} if null String input
     */
    private static String[] splitWorker(final String str, final char separatorChar, final boolean preserveAllTokens) {
        if (str == null) {
            return null;
        }
        final int len = str.length();
        if (len == 0) {
            return new String[0];
        }
        final List<String> list = new ArrayList<>();
        int i = 0, start = 0;
        boolean match = false;
        boolean lastMatch = false;
        // match records that the current token has at least one char. A separator closes a token
        // only when match is set, so leading, trailing and repeated separators add nothing while
        // preserveAllTokens is false.
        while (i < len) {
            if (str.charAt(i) == separatorChar) {
                if (match || preserveAllTokens) {
                    list.add(str.substring(start, i));
                    match = false;
                    lastMatch = true;
                }
                start = ++i;
                continue;
            }
            lastMatch = false;
            match = true;
            i++;
        }
        // Adds the final token, since the loop only adds tokens when it reaches a separator.
        if (match || preserveAllTokens && lastMatch) {
            list.add(str.substring(start, i));
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Removes trailing characters found in stripChars, or trailing whitespace when stripChars is
     * null. For example, "abcxx" with "x" gives "abc". A null or empty str is returned unchanged.
     */
    public static String stripEnd(final String str, final String stripChars) {
        int end;
        if (str == null || (end = str.length()) == 0) {
            return str;
        }

        if (stripChars == null) {
            while (end != 0 && Character.isWhitespace(str.charAt(end - 1))) {
                end--;
            }
        } else if (stripChars.isEmpty()) {
            // An empty stripChars set matches nothing, so str comes back as it is.
            return str;
        } else {
            while (end != 0 && stripChars.indexOf(str.charAt(end - 1)) != INDEX_NOT_FOUND) {
                end--;
            }
        }
        return str.substring(0, end);
    }

    /**
     * A null iterable yields null; otherwise the Iterator overload does the work.
     */
    public static String join(final Iterable<?> iterable, final String separator) {
        if (iterable == null) {
            return null;
        }
        return join(iterable.iterator(), separator);
    }
}
