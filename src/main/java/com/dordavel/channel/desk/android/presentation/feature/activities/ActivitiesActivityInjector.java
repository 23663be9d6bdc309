/*
 * Contract through which BaseActivitiesActivity hands an ActivitiesActivity its dependencies.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities;

public interface ActivitiesActivityInjector {
    void injectActivitiesActivity(ActivitiesActivity activity);
}
