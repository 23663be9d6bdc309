/*
 * Method that TeamsBase.inject calls to fill in a TeamsActivity's dependencies.
 */
package com.dordavel.channel.desk.android.feature.teams;

public interface TeamsInjector {
    void injectActivity(TeamsActivity activity);
}
