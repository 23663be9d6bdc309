/*
 * Holds weekly opening hours: a list of day names plus a start and an end time stored as minutes
 * since midnight. It turns the day names into DayOfWeekType values and then into display text, and
 * passes itself to TimeUtils to format the time span.
 */
package com.dordavel.channel.plugin.android.model.rest;

import android.text.TextUtils;

import com.dordavel.channel.plugin.android.enumerate.DayOfWeekType;
import com.dordavel.channel.plugin.android.util.TimeUtils;

import java.util.List;

import com.annimon.stream.Stream;

public class TimeRange {
    private List<String> dayOfWeeks;
    private Integer from;
    private Integer to;

    public TimeRange(
        List<String> dayOfWeeks,
        int fromHour,
        int fromMinute,
        int toHour,
        int toMinute
    ) {
        this.dayOfWeeks = dayOfWeeks;
        // Stored as minutes since midnight, so 9:30 becomes 570 and 18:00 becomes 1080. Nothing
        // checks that from comes before to.
        this.from = fromHour * 60 + fromMinute;
        this.to = toHour * 60 + toMinute;
    }

    public List<DayOfWeekType> getDayOfWeeks() {
        // Converts each stored day string with DayOfWeekType.fromString, keeping the list order.
        return Stream.of(dayOfWeeks)
                .map(DayOfWeekType::fromString)
                .toList();
    }

    public String getDayOfWeeksMessage() {
        // Orders the days from Monday to Sunday and maps each to its display string, joined with a
        // comma and a space.
        return TextUtils.join(
                ", ",
                Stream.of(getDayOfWeeks())
                        .sortBy(DayOfWeekType::getIndex)
                        .map(DayOfWeekType::getString)
                        .toList()
        );
    }

    public Integer getFrom() {
        return from;
    }

    /**
     * Builds the same day text as getDayOfWeeksMessage, then puts the formatted time span on a
     * second line.
     */
    public String getMessage() {
        String day = TextUtils.join(
                ", ",
                Stream.of(getDayOfWeeks())
                        .sortBy(DayOfWeekType::getIndex)
                        .map(DayOfWeekType::getString)
                        .toList()
        );

        String time = TimeUtils.getTimeRangeString(this);

        return String.format("%s\n%s", day, time);
    }

    public Integer getTo() {
        return to;
    }
}
