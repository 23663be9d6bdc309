/*
 * Takes a UserActivity to inject; UserActivityBase.inject() calls it at most once.
 */
package com.dordavel.channel.desk.android.presentation.feature.user;

public interface UserActivityInjector {
    void inject(UserActivity activity);
}
