/*
 * Stores a supplied DoNotDisturbSettingPresenter on the settings activity's presenter field and
 * touches nothing else on the instance.
 */
package com.dordavel.channel.desk.android.feature.do_not_disturb_setting;

import com.dordavel.channel.desk.android.feature.do_not_disturb_setting.DoNotDisturbSettingPresenter;

public final class DoNotDisturbSettingFieldInjector {
  public static void injectMembers(DoNotDisturbSettingActivity instance,
      DoNotDisturbSettingPresenter presenter) {
    instance.presenter = presenter;
  }
}
