/*
 * Puts the presenter directly into the activity's presenter field.
 */
package com.dordavel.channel.desk.android.feature.invite;

public final class InviteManagerActivityFieldSetter {

  public static void setComponent(InviteManagerActivity activity, InviteManagerPresenter presenter) {
    activity.presenter = presenter;
  }
}
