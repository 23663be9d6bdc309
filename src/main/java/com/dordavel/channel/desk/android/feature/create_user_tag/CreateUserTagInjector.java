/*
 * Declares the callback through which a CreateUserTagActivity receives its injected members.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag;

public interface CreateUserTagInjector {
  void inject(CreateUserTagActivity activity);
}
