/*
 * Declares the callback through which a DoNotDisturbSettingActivity receives its injected members.
 */
package com.dordavel.channel.desk.android.feature.do_not_disturb_setting;

public interface DoNotDisturbSettingInjector {
  void inject(DoNotDisturbSettingActivity activity);
}
