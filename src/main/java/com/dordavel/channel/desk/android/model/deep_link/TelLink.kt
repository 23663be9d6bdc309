/*
 * Wraps a phone number as a link whose mobile support is always Supported.
 */
package com.dordavel.channel.desk.android.model.deep_link

import com.dordavel.channel.desk.android.enumerate.MobileSupport

/**
 * Link to a phone number
 */
class TelLink(
    val tel: String
) : Link {
    override val mobileSupport: MobileSupport
        get() = MobileSupport.Supported
}
