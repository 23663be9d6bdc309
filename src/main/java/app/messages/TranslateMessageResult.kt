/*
 * Holds the request id of a pending translation, or null, plus translations already saved.
 */
package app.messages

import io.channel.desk.android.domain.model.Translation

data class TranslateMessageResult(
    val requestId: String?,
    val savedTranslations: Map<String, Translation>,
)
