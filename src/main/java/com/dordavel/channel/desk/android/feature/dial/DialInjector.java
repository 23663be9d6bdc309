/*
 * Declares the callback through which a DialActivity receives its injected members.
 */
package com.dordavel.channel.desk.android.feature.dial;

public interface DialInjector {
  void inject(DialActivity activity);
}
