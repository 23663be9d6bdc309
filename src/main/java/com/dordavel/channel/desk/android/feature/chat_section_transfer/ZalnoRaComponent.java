/*
 * Declares the one inject method that ZalnoRaBaseActivity calls on its activity.
 */
package com.dordavel.channel.desk.android.feature.chat_section_transfer;

public interface ZalnoRaComponent {
  void inject(ZalnoRaActivity activity);
}
