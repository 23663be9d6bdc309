/*
 * Link case holding one email address, always reported as supported on mobile.
 */
package com.dordavel.channel.desk.android.model.deep_link

import com.dordavel.channel.desk.android.enumerate.MobileSupport

/**
 * Email link
 */
class MailLink(val email: String) : Link {
    override val mobileSupport: MobileSupport = MobileSupport.Supported
}
