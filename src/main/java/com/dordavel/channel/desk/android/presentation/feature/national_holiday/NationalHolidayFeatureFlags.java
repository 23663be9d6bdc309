/*
 * Feature switch whose isEnabled() always returns true and checks no condition.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday;

public final class NationalHolidayFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
