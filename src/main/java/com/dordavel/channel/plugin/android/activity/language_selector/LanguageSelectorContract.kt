/*
 * Binds the language selector's activity, presenter and adapter together. The view shows load
 * state and scroll position, the presenter handles loading, search keywords and language choice,
 * and the adapter takes language sets.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageSet
import com.dordavel.channel.plugin.android.contract.BaseAdapterModelContract
import com.dordavel.channel.plugin.android.model.rest.Language

import io.channel.plugin.android.base.contract.BaseActivityContract
import io.channel.plugin.android.base.contract.BasePresenterContract
import com.dordavel.channel.desk.android.model.loading.LoadState

internal interface LanguageSelectorContract {
    interface View : BaseActivityContract {
        fun scrollLanguageListToTop()

        fun setLoadState(state: LoadState<Boolean>)
    }

    interface Presenter : BasePresenterContract {
        fun init()

        fun setKeyword(keyword: String)

        fun updateLanguage(language: Language)
    }

    interface AdapterModel : BaseAdapterModelContract {
        /**
         * commitCallback runs once the submitted list is applied, for example to scroll back to
         * the top.
         */
        fun setItems(items: List<LanguageSet>, commitCallback: () -> Unit)
    }
}
