/*
 * Declares the one inject method that NordeTorBaseActivity calls on its activity.
 */
package com.dordavel.channel.desk.android.feature.chat_section_create;

public interface NordeTorComponent {
  void inject(NordeTorActivity activity);
}
