/*
 * Mixpanel sign-up event; platformType is "mobile" unless another value is passed.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "SignUp")
internal data class SignUp(val platformType: String = "mobile") : MixpanelEvent
