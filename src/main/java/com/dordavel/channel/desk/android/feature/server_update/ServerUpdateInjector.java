/*
 * Callback that fills in a ServerUpdateActivity's dependencies when its base class calls inject.
 */
package com.dordavel.channel.desk.android.feature.server_update;

public interface ServerUpdateInjector {

  void inject(ServerUpdateActivity activity);
}
