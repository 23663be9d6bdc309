/*
 * What MessageParser makes of a message's blocks: the styled text, and whether the message held
 * only emoji.
 */
package com.dordavel.channel.plugin.android.model.etc

import android.text.SpannableStringBuilder

class BlockParseResult(
    val spannable: SpannableStringBuilder,
    val isOnlyEmoji: Boolean,
) {
    /**
     * The text without its styles.
     */
    val plainText: String
        get() = spannable.toString()
}
