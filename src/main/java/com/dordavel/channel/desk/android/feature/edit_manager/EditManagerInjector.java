/*
 * Declares the callback through which an EditManagerActivity receives its injected members.
 */
package com.dordavel.channel.desk.android.feature.edit_manager;

public interface EditManagerInjector {
  void inject(EditManagerActivity activity);
}
