/*
 * Supplies a SplashErrorActivity's dependencies when its base class runs inject.
 */
package com.dordavel.channel.desk.android.feature.splash;

public interface SplashErrorInjector {

  void inject(SplashErrorActivity activity);
}
