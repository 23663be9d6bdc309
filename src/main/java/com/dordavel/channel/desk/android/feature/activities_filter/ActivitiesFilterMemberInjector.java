/*
 * Writes the given presenter into activity.presenter, replacing any earlier value, null included.
 */
package com.dordavel.channel.desk.android.feature.activities_filter;

public final class ActivitiesFilterMemberInjector {
  public static void injectMember(ActivitiesFilterActivity activity, ActivitiesFilterPresenter presenter) {
    activity.presenter = presenter;
  }
}
