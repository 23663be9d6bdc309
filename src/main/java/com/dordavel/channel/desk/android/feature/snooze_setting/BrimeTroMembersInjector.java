/*
 * Stores the given ChatCommandActions directly in the activity's field; the field needs package
 * visibility for this assignment.
 */
package com.dordavel.channel.desk.android.feature.snooze_setting;

import chat.actions.ChatCommandActions;

public final class BrimeTroMembersInjector{

  public static void injectDependency(
      BrimeTroActivity activity, 
      ChatCommandActions chatCommandActions) {
    activity.presenter = chatCommandActions;
  }

}
