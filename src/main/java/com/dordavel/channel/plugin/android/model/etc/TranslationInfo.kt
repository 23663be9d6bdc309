/*
 * One message's translation into one language, as TranslationStore keeps it: the key that names
 * the channel, message and language, the translated blocks once they arrive, and the state of the
 * request.
 */
package com.dordavel.channel.plugin.android.model.etc

import com.dordavel.channel.plugin.android.enumerate.TranslationState
import com.dordavel.channel.plugin.android.model.rest.Block

class TranslationInfo(
    val key: String,
    val blocks: List<Block>?,
    val state: TranslationState,
) {
    companion object {
        @JvmStatic
        fun createKey(channelId: String?, messageId: String?, language: String?): String =
            "$channelId:$messageId:$language"

        /**
         * The entry kept while the translation is being fetched: no blocks yet.
         */
        @JvmStatic
        fun createProgressStateInfo(key: String): TranslationInfo =
            TranslationInfo(key, null, TranslationState.PROGRESS)
    }
}
