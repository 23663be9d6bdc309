/*
 * Writes the given presenter into activity.presenter, replacing any earlier value.
 */
package com.dordavel.channel.desk.android.feature.app_info;

public final class AppInfoMemberInjector {
  public static void injectMember(AppInfoActivity activity, AppInfoPresenter presenter) {
    activity.presenter = presenter;
  }
}
