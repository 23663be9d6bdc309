/*
 * Drives the language picker screen: it loads the available languages, filters them by a search
 * keyword, groups them into sets for the list adapter, and saves the chosen language on the user.
 * init must run first, because it shows the loading state and binds the fetch to this presenter
 * under FETCH_LANGUAGES. setKeyword then pushes keywords into keywordSubject, which that pipeline
 * reads. updateLanguage is a separate request that shows progress while it runs.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import com.dordavel.channel.plugin.android.activity.language_selector.model.AllTranslationSupported
import com.dordavel.channel.plugin.android.activity.language_selector.model.GeneralLanguageSet
import com.dordavel.channel.plugin.android.activity.language_selector.model.MessageTranslationSupported
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.util.CompareUtils
import com.dordavel.channel.plugin.android.util.RequestUtils
import rx.Observable

import io.channel.plugin.android.base.presenter.BasePresenter
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadingState

import rx.subjects.BehaviorSubject

internal class LanguageSelectorPresenter(
    private val view: LanguageSelectorContract.View,
    private val adapterModel: LanguageSelectorContract.AdapterModel
) : BasePresenter(), LanguageSelectorContract.Presenter {

    /**
     * Starts as an empty string, which the grouping below treats as having no keyword, so the
     * first result is grouped into sets.
     */
    private val keywordSubject: BehaviorSubject<String> = BehaviorSubject.create("")

    override fun init() {
        view.setLoadState(LoadingState)

        ApiCaller(
            Observable.combineLatest(
                keywordSubject,
                Api.getApi().availableLanguages
            ) { keyword, languages ->
                val isEmptyKeyword = keyword.isBlank()
                // Matches a case-insensitive substring of either the localized or the plain name.
                // An empty keyword matches any language with at least one non-null name. A
                // language whose names are both null is always dropped.
                val filteredLanguages = languages.filter {
                    it.localizedName?.contains(keyword, true) == true ||
                        it.name?.contains(keyword, true) == true
                }.sortedWith { lang1, lang2 -> CompareUtils.compare(lang1.name, lang2.name) }

                // The blank check travels with the list so the next step can choose between
                // grouped and flat output.
                isEmptyKeyword to filteredLanguages
            }.map { (isEmptyKeyword, languages) ->
                // Without a keyword, languages are split into fully supported and message-only sets
                if (isEmptyKeyword) {
                    // With no keyword, each language whose code is in Const.SYSTEM_LANGUAGES goes
                    // to the fully supported set, and every other language goes to the
                    // message-only set.
                    val systemLanguageSet = languages
                        .filter { it.code in Const.SYSTEM_LANGUAGES }
                        .let { AllTranslationSupported(it) }

                    val messageTranslationSet = languages
                        .filter { it.code !in Const.SYSTEM_LANGUAGES }
                        .let { MessageTranslationSupported(it) }

                    when {
                        // If no system language survives the filter, only the message-only set is
                        // returned; that set is kept even when it is empty.
                        systemLanguageSet.values.isEmpty() ->
                            listOf(messageTranslationSet)
                        else ->
                            listOf(systemLanguageSet, messageTranslationSet)
                    }
                } else {
                    // With a keyword, all matches appear in one flat set without the
                    // supported/message-only split.
                    listOf(GeneralLanguageSet(languages))
                }
            }
        )
            .onError { e -> view.setLoadState(ErrorState(e)) }
            .call { languageSets ->
                val isEmpty = languageSets.all { it.values.isEmpty() }
                // The idle state is empty only when every set has no values, for example when a
                // keyword matches nothing.
                view.setLoadState(IdleState(isEmpty))
                // Scrolling runs in the callback after the items are set, so the list jumps to the
                // top once the new results are in place.
                adapterModel.setItems(languageSets) {
                    view.scrollLanguageListToTop()
                }
            }
            .bind(this, BindAction.FETCH_LANGUAGES)
    }

    override fun setKeyword(keyword: String) {
        keywordSubject.onNext(keyword)
    }

    override fun updateLanguage(language: Language) {
        view.showProgress()

        // Sends only the selected language code as the "language" form field.
        ApiCaller(
            Api.getApi().updateUser(
                RequestUtils.form()
                    .set("language", language.code)
                    .create()
            )
        ).onComplete {
            // Progress is hidden in onComplete, while the screen is closed only in the call
            // handler.
            view.hideProgress()
        }.call {
            view.finish()
        }.bind(this)
    }
}
