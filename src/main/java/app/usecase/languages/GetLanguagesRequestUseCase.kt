/*
 * Wraps the suspending repository language fetch in an RxJava Single, so each subscription runs
 * the fetch again and emits its list.
 */
package app.usecase.languages

import com.dordavel.channel.desk.android.model.api.Language
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import repository.LanguageRepository

class GetLanguagesRequestUseCase(
    private val languageRepository: LanguageRepository,
) {
    fun execute(): Single<List<Language>> {
        return rxSingle {
            languageRepository.getLanguages()
        }
    }
}
