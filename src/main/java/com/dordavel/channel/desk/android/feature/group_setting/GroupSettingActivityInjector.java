/*
 * Holds the one inject call GroupSettingBaseActivity uses for its activity.
 */
package com.dordavel.channel.desk.android.feature.group_setting;

public interface GroupSettingActivityInjector {

  void inject(GroupSettingActivity activity);
}
