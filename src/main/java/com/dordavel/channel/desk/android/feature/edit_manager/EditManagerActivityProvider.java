/*
 * Supplies the manager editing activity from a plain Activity by converting it through
 * EditManagerActivityCaster and then passing it to Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.edit_manager;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditManagerActivityProvider implements Factory<EditManagerActivity> {
  private final Provider<Activity> activityProvider;

  public EditManagerActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public EditManagerActivity get() {
    return provideActivity(activityProvider.get());
  }

  public static EditManagerActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(EditManagerActivityCaster.INSTANCE.asEditManager(activity));
  }
}
