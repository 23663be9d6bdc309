/*
 * Declares the inject call that HiltAppLockSettingActivity makes with its activity.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

public interface AppLockSettingInjector {
  void inject(AppLockSettingActivity object);
}
