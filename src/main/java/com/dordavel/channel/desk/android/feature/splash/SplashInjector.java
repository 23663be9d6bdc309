/*
 * Supplies a SplashActivity's dependencies when its base class runs inject.
 */
package com.dordavel.channel.desk.android.feature.splash;

public interface SplashInjector {

  void inject(SplashActivity activity);
}
