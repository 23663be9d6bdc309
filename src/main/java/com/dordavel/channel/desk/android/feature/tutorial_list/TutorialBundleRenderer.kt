/*
 * Receives a loaded tutorial bundle to display. The adapter implements it for the presenter.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list

import tutorial.TutorialBundle

interface TutorialBundleRenderer {
    fun renderBundle(tutorialBundle: TutorialBundle)
}
