/*
 * JoinGroupActivityBase invokes this single method once per activity.
 */
package com.dordavel.channel.desk.android.feature.join_group;

public interface JoinGroupActivityInjector {

  void inject(JoinGroupActivity activity);
}
