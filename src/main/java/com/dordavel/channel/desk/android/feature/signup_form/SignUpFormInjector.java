/*
 * Supplies a SignUpFormActivity's dependencies when its base class triggers injection.
 */
package com.dordavel.channel.desk.android.feature.signup_form;

public interface SignUpFormInjector {

  void inject(SignUpFormActivity activity);
}
