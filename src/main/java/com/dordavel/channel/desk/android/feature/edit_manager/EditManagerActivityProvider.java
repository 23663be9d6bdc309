/*
 * Supplies the manager editing activity from a plain Activity by converting it through
 * EditManagerActivityCaster and then passing it to Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.edit_manager;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditManagerActivityProvider implements Factory<EditManagerActivity> {
  public static EditManagerActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(EditManagerActivityCaster.INSTANCE.asEditManager(activity));
  }
}
