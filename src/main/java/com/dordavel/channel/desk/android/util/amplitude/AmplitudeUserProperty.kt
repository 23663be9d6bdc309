/*
 * Holds the string keys used with logAmplitudeUserProperty, such as unsubscribed.
 */
package com.dordavel.channel.desk.android.util.amplitude

object AmplitudeUserProperty {
    const val UNSUBSCRIBED = "unsubscribed"
}
