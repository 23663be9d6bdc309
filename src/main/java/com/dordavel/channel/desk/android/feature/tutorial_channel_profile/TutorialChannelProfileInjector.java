/*
 * Called by TutorialChannelProfileBase.inject to give a TutorialChannelProfileStepActivity its
 * dependencies.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile;

public interface TutorialChannelProfileInjector {
    void injectActivity(TutorialChannelProfileStepActivity activity);
}
