/*
 * Passes the language list straight from the remote source, with no local storage.
 */
package repository

import com.dordavel.channel.desk.android.model.api.Language
import app.channel.remote.LanguageDataSource

class LanguageRepositoryImpl(
    private val remoteLanguageDataSource: LanguageDataSource,
) : LanguageRepository {
    override suspend fun getLanguages(): List<Language> = remoteLanguageDataSource.getLanguages()
}
