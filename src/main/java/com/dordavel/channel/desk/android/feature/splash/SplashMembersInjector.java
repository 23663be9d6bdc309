/*
 * Sets the splash activity's presenter field to the given SplashPresenter by direct assignment.
 */
package com.dordavel.channel.desk.android.feature.splash;

public final class SplashMembersInjector{

  public static void injectDependency(
      SplashActivity activity, 
      SplashPresenter presenter) {
    activity.presenter = presenter;
  }

}
