/*
 * Groups parcelable meet links under one sealed type and sends a raw URL to the matching parser.
 * DalreLinLink is tried before TeamChatMeetLink, so the first match wins, and null input or no
 * match yields null.
 */
package com.dordavel.channel.desk.android.model.deep_link

import android.os.Parcelable
import com.dordavel.channel.desk.android.enumerate.MobileSupport

sealed interface MeetLink : Link, Parcelable {
    val channelDomain: String

    override val mobileSupport: MobileSupport
        get() = MobileSupport.Supported

    companion object {
        fun parse(url: String?): MeetLink? {
            if (url == null) {
                return null
            }

            val dalreLinLink = DalreLinLink.fromUrl(url)
            if (dalreLinLink != null) {
                return dalreLinLink
            }

            val chatLink = TeamChatMeetLink.fromUrl(url)
            if (chatLink != null) {
                return chatLink
            }

            return null
        }
    }
}
