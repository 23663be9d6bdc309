/*
 * Declares the inject call that HiltAppLockBaseActivity makes, passing an AppLockActivity2.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

public interface AppLockBaseInjector {
  void inject(AppLockActivity2 object);
}
