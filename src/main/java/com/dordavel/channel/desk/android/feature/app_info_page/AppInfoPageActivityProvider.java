/*
 * Returns the result of AppInfoPageActivityResolver.INSTANCE for the given activity after passing
 * it through wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.app_info_page;

import android.app.Activity;

public final class AppInfoPageActivityProvider implements wq0.c_2<AppInfoPageActivity> {
    public static AppInfoPageActivity provideActivity(Activity activity) {
        return wq0.f_2.d(AppInfoPageActivityResolver.INSTANCE.resolve(activity));
    }
}
