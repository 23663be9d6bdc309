/*
 * Loads the language list, removes hidden codes and narrows the rest by the latest search keyword.
 * It then reports a load state to the view and hands the list to the adapter. setView and
 * setAdapter must be called before loadLanguages, because both are lateinit and loadLanguages
 * reports Loading immediately. search only pushes a keyword into searchSubject. loadLanguages
 * combines that subject with the fetched languages, so every new keyword refilters the latest
 * response.
 */
package app.language

import app.extensions.addToWithAction
import app.extensions.containsIgnoreCase
import app.presenter.DisposablePresenter
import app.valratra.onErrorFlowable
import app.ui.callback.BaseCallback
import app.ui.callback.LanguageListener
import app.ui.callback.LoadStateListener
import app.usecase.languages.GetLanguagesRequestUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.model.api.Language
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.reactivex.rxjava3.core.Flowable as Stream
import io.reactivex.rxjava3.processors.BehaviorProcessor as StateSubject

class LanguagePresenter(
    private val getLanguagesUseCase: GetLanguagesRequestUseCase,
) : DisposablePresenter(), BaseCallback {

    private lateinit var view: LoadStateListener
    private lateinit var adapter: LanguageListener

    /**
     * Starts at the empty keyword, so the first result lists every non-hidden language before
     * anything is typed.
     */
    private val searchSubject = StateSubject.createDefault("")

    private fun filterLanguages(
        hiddenLanguageCodes: List<String>,
        languages: List<Language>,
        keyword: String,
    ): List<Language> {
        // Example: with hidden ["en"] and keyword "fr", English is dropped first. Then only
        // languages whose name or localizedName contains "fr", ignoring case, remain. An empty
        // keyword skips the second filter.
        var filteredLanguages: List<Language> = languages.filterNot { language ->
            hiddenLanguageCodes.any { it == language.code }
        }

        if (keyword.isNotEmpty())
            filteredLanguages = filteredLanguages.filter {
                it.name.containsIgnoreCase(keyword) || it.localizedName.containsIgnoreCase(
                    keyword
                )
            }

        return filteredLanguages
    }

    private fun showLoadError(error: ChannelError) {
        view.onLoadStateChanged(LoadState.Error)
    }

    private fun showLanguages(languages: List<Language>) {
        // An empty result, such as a keyword matching nothing, sets Empty instead of Idle; the
        // adapter still receives the list.
        view.onLoadStateChanged(if (languages.isNotEmpty()) LoadState.Idle else LoadState.Empty)
        adapter.onLanguagesLoaded(languages)
    }

    fun setAdapter(adapter: LanguageListener) {
        this.adapter = adapter
    }

    fun setView(view: LoadStateListener) {
        this.view = view
    }

    /**
     * data request
     */

    fun search(keyword: String) {
        searchSubject.onNext(keyword)
    }

    fun loadLanguages(hiddenLanguageCodes: List<String>) {

        view.onLoadStateChanged(LoadState.Loading)

        val filter: (List<Language>, String) -> List<Language> = { response, keyword ->
            filterLanguages(hiddenLanguageCodes, response, keyword)
        }

        Stream.combineLatest(
            getLanguagesUseCase.execute().toFlowable(),
            searchSubject,
            filter,
        ).onErrorFlowable {
            showLoadError(it)
        }.subscribeFlowable {
            showLanguages(it)
        }.addToWithAction(this, Action.FetchSearch)
    }
}
