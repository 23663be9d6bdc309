/*
 * Pending translation held until its result arrives or timeoutJob fires; by default
 * auto-translation is off and there is no timeout job.
 */
package app.message

import app.chat.messages.Translation2
import kotlinx.coroutines.Job

data class TranslationRequest(
    val headerMessageId: String,
    val savedTranslations: Map<String, Translation2.Translated>,
    val headerRequest: Boolean,
    val isAutoTranslation: Boolean = false,
    val timeoutJob: Job? = null,
)
