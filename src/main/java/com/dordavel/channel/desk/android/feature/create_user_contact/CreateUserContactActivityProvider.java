/*
 * Supplies the contact creation activity from a plain Activity by converting it through
 * CreateUserContactActivityCaster and then passing the result to wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact;

import android.app.Activity;

import wq0.c_2;

public final class CreateUserContactActivityProvider implements c_2<CreateUserContactActivity> {
  public static CreateUserContactActivity provideActivity(Activity activity) {
    return wq0.f_2.d(CreateUserContactActivityCaster.INSTANCE.asCreateUserContact(activity));
  }
}
