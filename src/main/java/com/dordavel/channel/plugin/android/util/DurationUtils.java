/*
 * Parses duration text in a day/hour/minute/second form into milliseconds. parse matches the whole
 * text against PATTERN, turns each captured component into seconds through parseNumber, which uses
 * multiplyExact to detect overflow, and create sums them and applies the leading sign. The sum is
 * then scaled by 1000. Every failure, whether a non-match, a bad number or an overflow, reaches
 * the caller as a plain Exception that quotes the text.
 */
package com.dordavel.channel.plugin.android.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DurationUtils {
    /**
     * Matches an optional overall sign, a mandatory P, an optional day part and an optional T
     * section, and each component may carry its own sign. For example, "-P1DT2H" gives group 1
     * "-", group 2 "1", group 3 "T2H" and group 4 "2". CASE_INSENSITIVE lets "pt5m" match as well.
     */
    private static final Pattern PATTERN =
            Pattern.compile(
                    "([-+]?)" // Group 1: Sign
                            + "P(?:([-+]?[0-9]+)D)?" // Group 2: Day
                            + "(T(?:([-+]?[0-9]+)H)?" // Group 3: Time, Group 4: Hour
                            + "(?:([-+]?[0-9]+)M)?" // Group 5: Minute
                            + "(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", // Group 6: Second, Group 7: Nanosecond
                    Pattern.CASE_INSENSITIVE);
    /**
     * 86400 seconds; the parsed day count is multiplied by this.
     */
    static final int SECONDS_PER_DAY = 24 * 60 * 60;
    static final int HOURS_PER_DAY = 24;
    static final int MINUTES_PER_HOUR = 60;
    /**
     * 3600 seconds.
     */
    static final int SECONDS_PER_HOUR = MINUTES_PER_HOUR * 60;
    static final int SECONDS_PER_MINUTE = 60;

    /**
     * The sign is applied after summing, so a leading "-" flips the whole total, including
     * components that carry their own sign: "-PT-1H" yields +3600.
     */
    private static long create(boolean negate, long daysAsSecs, long hoursAsSecs, long minsAsSecs, long secs) throws ArithmeticException {
        long seconds = addExact(addExact(addExact(daysAsSecs, hoursAsSecs), minsAsSecs), secs);
        return (negate ? -seconds : seconds);
    }

    private static long addExact(long x, long y) {
        long r = x + y;
        if (((x ^ r) & (y ^ r)) < 0) {
            throw new ArithmeticException("long overflow");
        }
        return r;
    }

    /**
     * When both magnitudes fit in 31 bits the product fits in 62 bits and cannot overflow, so only
     * larger operands pay for the division check. For example, 2 * 86400 skips the check entirely.
     */
    public static long multiplyExact(long x, long y) {
        long r = x * y;
        long ax = Math.abs(x);
        long ay = Math.abs(y);
        if (((ax | ay) >>> 31 != 0)) {
            // Some bits greater than 2^31 that might cause overflow
            // Check the result using the divide operator
            // and check for the special case of Long.MIN_VALUE * -1
            if (((y != 0) && (r / y != x)) || (x == Long.MIN_VALUE && y == -1)) {
                throw new ArithmeticException("long overflow");
            }
        }
        return r;
    }

    /**
     * For example, "PT1H30M" gives 3600 + 1800 = 5400 seconds, which is returned as 5400000. The
     * whole text must match; partial matches are rejected.
     */
    public static long parse(CharSequence text) throws Exception {
        Matcher matcher = PATTERN.matcher(text);
        if (matcher.matches()) {
            // check for letter T but no time sections
            if ("T".equalsIgnoreCase(matcher.group(3)) == false) {
                boolean negate = "-".equals(matcher.group(1));

                String dayMatch = matcher.group(2);
                String hourMatch = matcher.group(4);
                String minuteMatch = matcher.group(5);
                String secondMatch = matcher.group(6);
                // "P" on its own matches the pattern but leaves every component null, so it falls
                // through to the final throw.
                if ((dayMatch != null) || (hourMatch != null) || (minuteMatch != null) || (secondMatch != null)) {
                    long daysAsSecs = parseNumber(text, dayMatch, SECONDS_PER_DAY, "days");
                    long hoursAsSecs = parseNumber(text, hourMatch, SECONDS_PER_HOUR, "hours");
                    long minsAsSecs = parseNumber(text, minuteMatch, SECONDS_PER_MINUTE, "minutes");
                    long seconds = parseNumber(text, secondMatch, 1, "seconds");
                    try {
                        return multiplyExact(create(negate, daysAsSecs, hoursAsSecs, minsAsSecs, seconds), 1000);
                    } catch (ArithmeticException ex) {
                        throw new Exception(String.format("Text cannot be parsed to a Duration: overflow: %s", text));
                    }
                }
            }
        }
        throw new Exception(String.format("Text cannot be parsed to a Duration: %s", text));
    }

    /**
     * A null component, meaning the part was absent, contributes 0. Long.parseLong accepts the
     * optional sign the regex allows. Digits too long for a long, or a product that overflows, are
     * reported with the unit name. For example, "P2D" gives 2 * 86400 = 172800.
     */
    private static long parseNumber(CharSequence text, String parsed, int multiplier, String errorText) throws Exception {
        // regex limits to [-+]?[0-9]+
        if (parsed == null) {
            return 0;
        }
        try {
            long val = Long.parseLong(parsed);
            return multiplyExact(val, multiplier);
        } catch (NumberFormatException | ArithmeticException ex) {
            throw new Exception(String.format("Text cannot be parsed to a Duration: %s: %s", errorText, text));
        }
    }
}
