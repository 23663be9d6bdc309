/*
 * Assigns a ContactPresenter, rather than a presenter type of its own, to the activity's presenter
 * field.
 */
package com.dordavel.channel.desk.android.feature.join_group;

import app.usercontact.ui.ContactPresenter;

public final class JoinGroupActivityFieldSetter {

  public static void setComponent(JoinGroupActivity activity, ContactPresenter presenter) {
    activity.presenter = presenter;
  }
}
