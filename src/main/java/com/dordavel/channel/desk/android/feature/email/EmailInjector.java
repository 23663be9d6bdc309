/*
 * Declares the callback through which an EmailActivity receives its injected members.
 */
package com.dordavel.channel.desk.android.feature.email;

public interface EmailInjector {
  void inject(EmailActivity activity);
}
