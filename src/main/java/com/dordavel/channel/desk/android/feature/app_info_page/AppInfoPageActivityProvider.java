/*
 * Returns the result of AppInfoPageActivityResolver.INSTANCE for the given activity after passing
 * it through Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.app_info_page;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppInfoPageActivityProvider implements Factory<AppInfoPageActivity> {
    private final Provider<Activity> activityProvider;

    public AppInfoPageActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AppInfoPageActivity get() {
        return provideActivity(activityProvider.get());
    }
    public static AppInfoPageActivity provideActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(AppInfoPageActivityResolver.INSTANCE.resolve(activity));
    }
}
