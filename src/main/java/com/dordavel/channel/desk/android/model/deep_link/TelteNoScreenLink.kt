/*
 * Recognizes an operator dashboard URL. The link carries no data, so all that matters is whether
 * the URL matches.
 */
package com.dordavel.channel.desk.android.model.deep_link

import app.di2.UrlPatterns
import com.dordavel.channel.desk.android.enumerate.MobileSupport

/**
 * The private constructor makes parse the only way to create one.
 */
class TelteNoScreenLink private constructor() : Link {
    override val mobileSupport: MobileSupport = MobileSupport.Supported
    companion object {
        fun parse(url: String): TelteNoScreenLink? {
            if (Regex(UrlPatterns.operatorDashboardUrl).matches(url)) {
                return TelteNoScreenLink()
            }

            return null
        }
    }
}
