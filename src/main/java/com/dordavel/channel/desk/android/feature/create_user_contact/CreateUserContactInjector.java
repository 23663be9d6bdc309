/*
 * Declares the callback through which a CreateUserContactActivity receives its injected members.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact;

public interface CreateUserContactInjector {
  void inject(CreateUserContactActivity activity);
}
