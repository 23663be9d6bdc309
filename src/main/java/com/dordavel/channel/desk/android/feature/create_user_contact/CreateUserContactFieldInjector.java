/*
 * Stores a supplied presenter on a contact creation activity's presenter field; it sets no other
 * field.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact;

public final class CreateUserContactFieldInjector {
  public static void injectMembers(CreateUserContactActivity instance, CreateUserContactPresenter presenter) {
    instance.presenter = presenter;
  }
}
