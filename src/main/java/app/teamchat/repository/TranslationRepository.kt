/*
 * Declares message translation storage: translations are replaced in bulk, looked up by message id
 * and language, deleted by message ids, and trimmed through removeOldTranslations, which takes a
 * maxCount.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Translation

interface TranslationRepository {
    suspend fun saveTranslations(translations: List<Translation>)

    suspend fun deleteTranslations(messageIds: List<String>)

    suspend fun deleteOldTranslations(maxCount: Int)

    suspend fun fetchTranslation(messageId: String, language: String): Translation?

    suspend fun fetchTranslations(messageIds: List<String>, language: String): List<Translation>
}
