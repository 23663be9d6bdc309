/*
 * Assigns a SignUpFormPresenter to the activity's presenter field directly; a null argument is
 * stored as-is.
 */
package com.dordavel.channel.desk.android.feature.signup_form;

public final class SignUpFormMembersInjector{

  public static void injectDependency(
      SignUpFormActivity activity, 
      SignUpFormPresenter signUpFormPresenter) {
    activity.presenter = signUpFormPresenter;
  }

}
