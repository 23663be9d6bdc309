/*
 * Forwards translation storage calls to the local data source with no caching or mapping of its
 * own. Writes and deletes take whole lists, and reads are keyed by message id plus language.
 */
package repository

import app.teamchat.repository.TranslationRepository as LocalTranslationDataSource
import io.channel.desk.android.domain.model.Translation

class LocalTranslationRepositoryImpl(
    private val localTranslationDataSource: LocalTranslationDataSource
) : TranslationRepository {
    override suspend fun saveTranslations(translations: List<Translation>) =
        localTranslationDataSource.saveTranslations(translations)

    override suspend fun deleteTranslations(messageIds: List<String>) =
        localTranslationDataSource.deleteTranslations(messageIds)

    /**
     * The count limit goes unchanged to deleteOldTranslations, so the retention rule is whatever
     * that data source applies.
     */
    override suspend fun trimTranslations(maxCount: Int) =
        localTranslationDataSource.deleteOldTranslations(maxCount)

    /**
     * A missing message and language pair gives null, as the data source answers it.
     */
    override suspend fun getTranslation(messageId: String, language: String): Translation? =
        localTranslationDataSource.fetchTranslation(messageId, language)

    override suspend fun getTranslations(messageIds: List<String>, language: String): List<Translation> =
        localTranslationDataSource.fetchTranslations(messageIds, language)
}
