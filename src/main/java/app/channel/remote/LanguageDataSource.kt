/*
 * Declares a suspend call that returns the available languages as a list.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.Language

interface LanguageDataSource {
    suspend fun getLanguages(): List<Language>
}
