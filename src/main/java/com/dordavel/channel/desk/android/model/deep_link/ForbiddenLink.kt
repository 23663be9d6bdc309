/*
 * Stateless singleton link with no data, always supported on mobile.
 */
package com.dordavel.channel.desk.android.model.deep_link

import com.dordavel.channel.desk.android.enumerate.MobileSupport

data object ForbiddenLink : Link {
    override val mobileSupport: MobileSupport = MobileSupport.Supported
}
