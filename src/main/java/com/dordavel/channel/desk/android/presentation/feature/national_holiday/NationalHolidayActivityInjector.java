/*
 * Takes a NationalHolidayActivity to inject; NationalHolidayActivityBase.inject() calls it at most
 * once.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday;

public interface NationalHolidayActivityInjector {
    void inject(NationalHolidayActivity activity);
}
