/*
 * Stores a supplied ManagerUpdatePresenter on the manager editing activity's presenter field.
 */
package com.dordavel.channel.desk.android.feature.edit_manager;

public final class EditManagerFieldInjector {
  public static void injectMembers(EditManagerActivity instance, ManagerUpdatePresenter presenter) {
    instance.presenter = presenter;
  }
}
