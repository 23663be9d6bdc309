/*
 * Declares the inject call that HiltActivitiesFilterActivity makes with its activity.
 */
package com.dordavel.channel.desk.android.feature.activities_filter;

public interface ActivitiesFilterInjector {
  void inject(ActivitiesFilterActivity object);
}
