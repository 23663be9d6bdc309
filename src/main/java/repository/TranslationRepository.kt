/*
 * Declares the contract for storing, trimming and looking up message translations, keyed by
 * message id and language.
 */
package repository

import io.channel.desk.android.domain.model.Translation

interface TranslationRepository {
    suspend fun saveTranslations(translations: List<Translation>)

    suspend fun deleteTranslations(messageIds: List<String>)

    suspend fun trimTranslations(maxCount: Int)

    /**
     * Returns null when no translation exists for that message and language pair.
     */
    suspend fun getTranslation(messageId: String, language: String): Translation?

    suspend fun getTranslations(messageIds: List<String>, language: String): List<Translation>
}
