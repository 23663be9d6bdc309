/*
 * Supplies the importance activity for an Activity. It uses a caster passed in by the caller
 * rather than a shared instance, and wraps the result with wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance;

import android.app.Activity;

public final class ManagerNotificationDefineImportanceActivityProvider implements wq0.c_2<ManagerNotificationDefineImportanceActivity> {
    public static ManagerNotificationDefineImportanceActivity provide(ManagerNotificationDefineImportanceCaster caster, Activity activity) {
        return wq0.f_2.d(caster.getActivity(activity));
    }

}
