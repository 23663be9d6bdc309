/*
 * Link case carrying only an invitation key, always supported on mobile.
 */
package com.dordavel.channel.desk.android.model.deep_link

import com.dordavel.channel.desk.android.enumerate.MobileSupport

class InvitationLink(val invitationKey: String) : Link {
    override val mobileSupport: MobileSupport = MobileSupport.Supported
}
