/*
 * Mixpanel event for starting a tutorial, with one nullable tutorial type field.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "StartTutorial")
internal data class StartTutorial(val tutorialType: String?) : MixpanelEvent
