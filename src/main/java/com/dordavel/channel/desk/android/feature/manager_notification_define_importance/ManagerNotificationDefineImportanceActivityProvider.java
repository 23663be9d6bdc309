/*
 * Supplies the importance activity for an Activity. It uses a caster passed in by the caller
 * rather than a shared instance, and wraps the result with Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerNotificationDefineImportanceActivityProvider implements Factory<ManagerNotificationDefineImportanceActivity> {
    private final Provider<ManagerNotificationDefineImportanceCaster> casterProvider;
    private final Provider<Activity> activityProvider;

    public ManagerNotificationDefineImportanceActivityProvider(Provider<ManagerNotificationDefineImportanceCaster> casterProvider, Provider<Activity> activityProvider) {
        this.casterProvider = casterProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerNotificationDefineImportanceActivity get() {
        return provide(casterProvider.get(), activityProvider.get());
    }
    public static ManagerNotificationDefineImportanceActivity provide(ManagerNotificationDefineImportanceCaster caster, Activity activity) {
        return Preconditions.checkNotNullFromProvides(caster.getActivity(activity));
    }

}
