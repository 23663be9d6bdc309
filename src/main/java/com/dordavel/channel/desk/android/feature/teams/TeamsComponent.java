/*
 * Returns the TeamsActivity produced by TeamsActivityCaster's toTeamsActivity and then wq0.f_2.d,
 * starting from a plain Activity.
 */
package com.dordavel.channel.desk.android.feature.teams;

import android.app.Activity;

import wq0.c_2;

public final class TeamsComponent implements c_2<TeamsActivity> {
    public static TeamsActivity resolveActivity(Activity activity) {
        return wq0.f_2.d(TeamsActivityCaster.INSTANCE.toTeamsActivity(activity));
    }
}
