/*
 * Singleton event with no properties, tagged with its event name.
 */
package com.dordavel.channel.desk.android.util.amplitude

@AmplitudeEventName("AlfTabClick")
data object AlfTabClick : AmplitudeEvent
