/*
 * Feature switch whose isEnabled returns true on every call and never false.
 */
package com.dordavel.channel.desk.android.feature.action_button;

public final class ActionButtonEditorFlags {
  public static boolean isEnabled() {
    return true;
  }
}
