/*
 * Mixpanel event for skipping a tutorial step; type and step may both be null.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "SkipTutorialStep")
internal data class SkipTutorialStep(
    val tutorialType: String?,
    val tutorialStep: String?,
) : MixpanelEvent
