/*
 * Supplies a BrimeTroActivity's dependencies when its base class calls inject.
 */
package com.dordavel.channel.desk.android.feature.snooze_setting;

public interface BrimeTroInjector {

  void inject(BrimeTroActivity activity);
}
