/*
 * Days of the week, each with an index counting from 0 for Monday, a lowercase three-letter code
 * used in data, and a translation key for its display name. UNKNOWN is the fallback for codes that
 * match no day.
 */
package com.dordavel.channel.plugin.android.enumerate;

import com.dordavel.channel.plugin.android.util.ResUtils;

public enum DayOfWeekType {
    MON(0, "mon", "ch.out_of_work.mon"),
    TUE(1, "tue", "ch.out_of_work.tue"),
    WED(2, "wed", "ch.out_of_work.wed"),
    THU(3, "thu", "ch.out_of_work.thu"),
    FRI(4, "fri", "ch.out_of_work.fri"),
    SAT(5, "sat", "ch.out_of_work.sat"),
    SUN(6, "sun", "ch.out_of_work.sun"),
    /**
     * Index 7 sits after the seven real days, so indexes 0 to 6 always mean Monday to Sunday.
     */
    UNKNOWN(7, "", "ch.unknown");

    private String value;
    private int index;
    private String translationKey;

    DayOfWeekType(int index, String value, String translationKey) {
        this.index = index;
        this.value = value;
        this.translationKey = translationKey;
    }

    /**
     * Matches the code exactly and case-sensitively: "mon" gives MON, but "Mon" gives UNKNOWN. A
     * null text throws NullPointerException, because switching on a null String does.
     */
    public static DayOfWeekType fromString(String text) {
        switch (text) {
            case "mon":
                return DayOfWeekType.MON;
            case "tue":
                return DayOfWeekType.TUE;
            case "wed":
                return DayOfWeekType.WED;
            case "thu":
                return DayOfWeekType.THU;
            case "fri":
                return DayOfWeekType.FRI;
            case "sat":
                return DayOfWeekType.SAT;
            case "sun":
                return DayOfWeekType.SUN;
        }
        return DayOfWeekType.UNKNOWN;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Looks up the localized name through ResUtils on every call; nothing is cached.
     */
    public String getString() {
        return ResUtils.getString(this.translationKey);
    }

    public String getValue() {
        return value;
    }
}
