/*
 * Declares the callback through which a CreateDirectChatActivity receives its injected members.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat;

public interface CreateDirectChatInjector {
  void inject(CreateDirectChatActivity activity);
}
