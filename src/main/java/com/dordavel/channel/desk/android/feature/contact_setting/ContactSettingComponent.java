/*
 * Declares the one inject method that ContactSettingBaseActivity calls on its activity.
 */
package com.dordavel.channel.desk.android.feature.contact_setting;

public interface ContactSettingComponent {
  void inject(ContactSettingActivity activity);
}
