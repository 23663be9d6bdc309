/*
 * Declares the inject call that HiltAppLockActivity makes with its activity.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

public interface AppLockInjector {
  void inject(AppLockActivity object);
}
