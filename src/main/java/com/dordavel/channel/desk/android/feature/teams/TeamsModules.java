/*
 * Writes the given TeamsPresenter directly into TeamsActivity's presenter field, replacing any
 * earlier value.
 */
package com.dordavel.channel.desk.android.feature.teams;

import com.dordavel.channel.desk.android.feature.teams.TeamsPresenter;

public final class TeamsModules {
    public static void setModule(TeamsActivity target, TeamsPresenter presenter) {
        target.presenter = presenter;
    }
}
