/*
 * Receives the concrete ProfileActivity from ProfileBaseActivity.inject.
 */
package com.dordavel.channel.desk.android.feature.profile;

public interface ProfileInjector {

    void inject(ProfileActivity activity);
}
