/*
 * Backs the translation repository with a local DAO. Domain translations are turned into entities
 * on save, and entities are turned back into domain models on read. Each method is a single
 * suspending DAO call, so any ordering or storage rules live in the DAO.
 */
package app.datasource.local

import app.data.dao.MessageTranslationDao
import app.entity.toTranslation
import app.entity.toTranslationEntity
import app.teamchat.repository.TranslationRepository
import io.channel.desk.android.domain.model.Translation

class LocalTranslationDataSourceImpl(
    private val dao: MessageTranslationDao
) : TranslationRepository {
    override suspend fun saveTranslations(translations: List<Translation>) {
        dao.saveTranslations(translations.map { it.toTranslationEntity() })
    }

    override suspend fun deleteTranslations(messageIds: List<String>) {
        dao.deleteTranslations(messageIds)
    }

    override suspend fun deleteOldTranslations(maxCount: Int) {
        // The repository's delete-old operation is handed directly to the DAO's trim, with the
        // count limit passed through unchanged as a named argument.
        dao.trimTranslations(maxCount = maxCount)
    }

    override suspend fun fetchTranslation(messageId: String, language: String): Translation? {
        return dao.getTranslation(messageId, language)?.toTranslation()
    }

    override suspend fun fetchTranslations(
        messageIds: List<String>,
        language: String
    ): List<Translation> {
        return dao.getTranslations(messageIds, language).map { it.toTranslation() }
    }
}
