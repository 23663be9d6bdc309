/*
 * Receives a SessionTimeoutActivity and supplies its dependencies during base-class injection.
 */
package com.dordavel.channel.desk.android.feature.session_timeout;

public interface SessionTimeoutInjector {

  void inject(SessionTimeoutActivity activity);
}
