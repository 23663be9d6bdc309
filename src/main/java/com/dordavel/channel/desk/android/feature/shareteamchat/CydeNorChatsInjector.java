/*
 * Supplies a CydeNorChatsActivity's dependencies when its base class runs inject.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat;

public interface CydeNorChatsInjector {

  void inject(CydeNorChatsActivity activity);
}
