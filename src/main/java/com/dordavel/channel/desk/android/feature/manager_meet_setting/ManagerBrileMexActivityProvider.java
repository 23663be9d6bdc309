/*
 * Supplies the ManagerBrileMexActivity for a given Activity by passing it through
 * BrileMexActivityCaster.INSTANCE, then through Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerBrileMexActivityProvider implements Factory<ManagerBrileMexActivity> {
    public static ManagerBrileMexActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(BrileMexActivityCaster.INSTANCE.asBrileMexActivity(activity));
    }
}
