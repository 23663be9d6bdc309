/*
 * Places the given presenter into the step activity's presenter field, replacing whatever it held,
 * including with null.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile;

public final class TutorialChannelProfileModules {
    public static void setModule(TutorialChannelProfileStepActivity target, TutorialChannelProfilePresenter presenter) {
        target.presenter = presenter;
    }
}
