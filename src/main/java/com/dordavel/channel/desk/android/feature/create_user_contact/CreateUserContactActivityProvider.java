/*
 * Supplies the contact creation activity from a plain Activity by converting it through
 * CreateUserContactActivityCaster and then passing the result to Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateUserContactActivityProvider implements Factory<CreateUserContactActivity> {
  public static CreateUserContactActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(CreateUserContactActivityCaster.INSTANCE.asCreateUserContact(activity));
  }
}
