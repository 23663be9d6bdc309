/*
 * Injection entry point that supplies a SetPasswordActivity with its dependencies.
 */
package com.dordavel.channel.desk.android.feature.set_password;

public interface SetPasswordInjector {

  void inject(SetPasswordActivity activity);
}
