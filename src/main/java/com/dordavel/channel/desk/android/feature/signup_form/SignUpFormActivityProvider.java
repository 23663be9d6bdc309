/*
 * Turns a plain Activity into a SignUpFormActivity by way of SignUpFormActivityCaster, then passes
 * the result through f_2.d before returning it.
 */
package com.dordavel.channel.desk.android.feature.signup_form;

import android.app.Activity;

import wq0.c_2;
import wq0.f_2;

public final class SignUpFormActivityProvider implements c_2<SignUpFormActivity> {

  public static SignUpFormActivity provideActivity(Activity activity) {
    return f_2.d(SignUpFormActivityCaster.instance.toSignUpFormActivity(activity));
  }
}
