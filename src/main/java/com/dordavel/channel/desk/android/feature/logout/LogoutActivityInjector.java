/*
 * LogoutActivityBase calls this inject method once for its activity.
 */
package com.dordavel.channel.desk.android.feature.logout;

public interface LogoutActivityInjector {

  void inject(LogoutActivity activity);
}
