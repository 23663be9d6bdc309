/*
 * Recognises call monitoring URLs as a deep link whose mobile support is still upcoming.
 */
package com.dordavel.channel.desk.android.model.deep_link

import app.di2.UrlPatterns
import com.dordavel.channel.desk.android.enumerate.MobileSupport

class CallMonitoringScreenLink private constructor() : Link {
    override val mobileSupport: MobileSupport = MobileSupport.Upcoming

    companion object {
        fun parse(url: String): CallMonitoringScreenLink? {
            // matches needs the whole URL to fit the pattern, and the returned link holds no
            // parsed fields.
            return if (Regex(UrlPatterns.callMonitoringUrl).matches(url)) {
                CallMonitoringScreenLink()
            } else null
        }
    }
}
