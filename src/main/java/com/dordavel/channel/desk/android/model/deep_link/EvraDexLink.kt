/*
 * Data-free singleton link case, always reported as supported on mobile.
 */
package com.dordavel.channel.desk.android.model.deep_link

import com.dordavel.channel.desk.android.enumerate.MobileSupport

data object EvraDexLink : Link {
    override val mobileSupport: MobileSupport = MobileSupport.Supported
}
