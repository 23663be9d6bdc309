/*
 * Declares the inject call that HiltActionButtonEditorActivity makes with its activity.
 */
package com.dordavel.channel.desk.android.feature.action_button;

public interface ActionButtonEditorInjector {
  void inject(ActionButtonEditorActivity object);
}
