/*
 * Holds one fully qualified class name string, the same value as
 * NationalHolidayRouteNames.className.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday;

public final class NationalHolidayRouteAliases {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.national_holiday.h0";
}
