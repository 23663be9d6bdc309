/*
 * Declares one suspend call that returns the available languages.
 */
package repository

import com.dordavel.channel.desk.android.model.api.Language

interface LanguageRepository {
    suspend fun getLanguages(): List<Language>
}
