/*
 * Records whether writing-type data was found for a chat: NotFound when it is absent, or Writing
 * with a map from string keys to WritingTypeInfo plus an optional app summary that is kept
 * private.
 */
package app.chat.state4

import com.dordavel.channel.desk.android.model.response.AppSummary
import com.dordavel.channel.desk.android.model.response.WritingTypeInfo

sealed interface WritingTypeState2 {
    data object NotFound: WritingTypeState2

    data class Writing(
        private val appSummary: AppSummary?,
        val writingTypeMap: Map<String, WritingTypeInfo>
    ): WritingTypeState2
}
