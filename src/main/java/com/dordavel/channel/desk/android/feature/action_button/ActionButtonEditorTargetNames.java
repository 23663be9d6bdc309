/*
 * Class-name string in a public non-final static field, equal to
 * ActionButtonEditorRouteNames.className.
 */
package com.dordavel.channel.desk.android.feature.action_button;

public final class ActionButtonEditorTargetNames {
  public static String className = "com.dordavel.channel.desk.android.feature.action_button.o0";
}
