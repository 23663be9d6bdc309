/*
 * Called by TutorialListBaseActivity.inject to give a TutorialListActivity its dependencies.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list;

public interface TutorialListInjector {
    void injectActivity(TutorialListActivity activity);
}
