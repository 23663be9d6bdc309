/*
 * Tutorial tab click event with no fields, kept as one shared data object.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "TutorialTabClick")
internal data object TutorialTabClick : MixpanelEvent
