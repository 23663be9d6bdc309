/*
 * Holds one fully qualified class name string, the same value as
 * NationalHolidayRouteAliases.className.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday;

public final class NationalHolidayRouteNames {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.national_holiday.h0";
}
