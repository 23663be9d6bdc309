/*
 * Stateless singleton link with no data; its mobile support is always Supported.
 */
package com.dordavel.channel.desk.android.model.deep_link

import com.dordavel.channel.desk.android.enumerate.MobileSupport

data object TutorialLink : Link {
    override val mobileSupport: MobileSupport
        get() = MobileSupport.Supported
}
