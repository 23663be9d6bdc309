/*
 * Called by TutorialStepBaseActivity.inject to give a TutorialStepActivity its dependencies.
 */
package com.dordavel.channel.desk.android.feature.tutorial_step;

public interface TutorialStepInjector {
    void injectActivity(TutorialStepActivity activity);
}
