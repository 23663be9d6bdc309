/*
 * Suspends on the language repository and returns its list unchanged; failures reach the caller.
 */
package usecase

import com.dordavel.channel.desk.android.model.api.Language
import repository.LanguageRepository

class GetLanguagesUseCase(
    private val languageRepository: LanguageRepository
) {
    suspend fun getLanguages(): List<Language> = languageRepository.getLanguages()
}
