/*
 * Declares the single inject call that HiltAccountEmailEditActivity makes with its activity.
 */
package com.dordavel.channel.desk.android.feature.account_email_edit;

public interface AccountEmailEditInjector {
  void inject(AccountEmailEditActivity object);
}
