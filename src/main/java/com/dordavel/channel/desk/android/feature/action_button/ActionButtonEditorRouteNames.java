/*
 * Holds the same class-name string as ActionButtonEditorTargetNames.className in a separate field.
 */
package com.dordavel.channel.desk.android.feature.action_button;

public final class ActionButtonEditorRouteNames {
  public static String className = "com.dordavel.channel.desk.android.feature.action_button.o0";
}
