/*
 * Entry point that supplies a SignInActivity's dependencies during injection.
 */
package com.dordavel.channel.desk.android.feature.signin;

public interface SignInInjector {

  void inject(SignInActivity activity);
}
