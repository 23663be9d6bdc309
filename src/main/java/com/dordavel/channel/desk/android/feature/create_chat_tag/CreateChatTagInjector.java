/*
 * Declares the callback through which a CreateChatTagActivity receives its injected members.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag;

public interface CreateChatTagInjector {
  void inject(CreateChatTagActivity activity);
}
