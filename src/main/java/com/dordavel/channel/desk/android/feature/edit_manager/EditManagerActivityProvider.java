/*
 * Supplies the manager editing activity from a plain Activity by converting it through
 * EditManagerActivityCaster and then passing it to wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.edit_manager;

import android.app.Activity;

public final class EditManagerActivityProvider implements wq0.c_2<EditManagerActivity> {
  public static EditManagerActivity provideActivity(Activity activity) {
    return wq0.f_2.d(EditManagerActivityCaster.INSTANCE.asEditManager(activity));
  }
}
