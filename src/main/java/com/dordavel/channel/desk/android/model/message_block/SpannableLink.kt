/*
 * Wraps a spannable text fragment with an optional link and link type, as one Span.
 */
package com.dordavel.channel.desk.android.model.message_block

import android.text.SpannableString
import com.dordavel.channel.desk.android.enumerate.LinkType
import com.dordavel.channel.desk.android.model.entity.Span

class SpannableLink(override val spannableString: SpannableString, val link: String?, val linkType: LinkType?) : Span {
    fun handleLink(): Boolean {
        // True only when the link is "all" and the type is Manager; a null link or type gives
        // false.
        return "all" == link && linkType == LinkType.Manager
    }
}
