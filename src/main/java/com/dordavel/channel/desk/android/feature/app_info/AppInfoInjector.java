/*
 * Declares the inject call that HiltAppInfoActivity makes with its activity.
 */
package com.dordavel.channel.desk.android.feature.app_info;

public interface AppInfoInjector {
  void inject(AppInfoActivity object);
}
