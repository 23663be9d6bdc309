/*
 * Holds keys for user-level flags passed to logMixpanelUserProperty.
 */
package com.dordavel.channel.desk.android.util.mixpanel

object MixpanelUserProperty {
    const val UNSUBSCRIBED = "unsubscribed"
}
