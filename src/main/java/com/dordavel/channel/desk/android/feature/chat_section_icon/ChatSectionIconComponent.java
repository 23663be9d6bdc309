/*
 * Declares the one inject method that ChatSectionIconBaseActivity calls on its activity.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon;

public interface ChatSectionIconComponent {
  void inject(ChatSectionIconActivity activity);
}
