/*
 * Returns the TeamsActivity produced by TeamsActivityCaster's toTeamsActivity and then Preconditions.checkNotNullFromProvides,
 * starting from a plain Activity.
 */
package com.dordavel.channel.desk.android.feature.teams;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamsComponent implements Factory<TeamsActivity> {
    public static TeamsActivity resolveActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(TeamsActivityCaster.INSTANCE.toTeamsActivity(activity));
    }
}
