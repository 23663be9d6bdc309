/*
 * InviteManagerActivityBase calls this inject method once for its activity.
 */
package com.dordavel.channel.desk.android.feature.invite;

public interface InviteManagerActivityInjector {

  void inject(InviteManagerActivity activity);
}
