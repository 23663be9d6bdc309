/*
 * Callback through which TeamActivityBase.inject hands a TeamActivity its dependencies.
 */
package com.dordavel.channel.desk.android.feature.team;

public interface TeamActivityInjector {
    void injectActivity(TeamActivity activity);
}
