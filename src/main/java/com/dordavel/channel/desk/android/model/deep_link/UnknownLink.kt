/*
 * Stateless singleton link carrying no data; its mobile support is always NotSupported.
 */
package com.dordavel.channel.desk.android.model.deep_link

import com.dordavel.channel.desk.android.enumerate.MobileSupport

data object UnknownLink : Link {
    override val mobileSupport: MobileSupport
        get() = MobileSupport.NotSupported
}
