/*
 * Casts a plain Activity to ManagerIndividualNotificationZalsaNiaActivity via
 * ManagerIndividualNotificationZalsaNiaHelper.INSTANCE and returns what Preconditions.checkNotNullFromProvides yields for that
 * cast value.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerIndividualNotificationZalsaNiaComponent implements Factory<ManagerIndividualNotificationZalsaNiaActivity> {

    private final Provider<Activity> activityProvider;

    public ManagerIndividualNotificationZalsaNiaComponent(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerIndividualNotificationZalsaNiaActivity get() {
        return resolveActivity(activityProvider.get());
    }

    public static ManagerIndividualNotificationZalsaNiaActivity resolveActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(
                ManagerIndividualNotificationZalsaNiaHelper.INSTANCE.castToActivity(activity)
        );
    }
}
