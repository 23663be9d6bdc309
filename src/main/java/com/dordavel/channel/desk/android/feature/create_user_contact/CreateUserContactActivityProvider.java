/*
 * Supplies the contact creation activity from a plain Activity by converting it through
 * CreateUserContactActivityResolver and then passing the result to Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateUserContactActivityProvider implements Factory<CreateUserContactActivity> {
  private final Provider<Activity> activityProvider;

  public CreateUserContactActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CreateUserContactActivity get() {
    return provideActivity(activityProvider.get());
  }

  public static CreateUserContactActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(CreateUserContactActivityResolver.INSTANCE.toCreateUserContactActivity(activity));
  }
}
