/*
 * Declares the one inject method that ChatSectionModificationBaseActivity calls on its activity.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification;

public interface ChatSectionModificationComponent {
  void inject(ChatSectionModificationActivity activity);
}
