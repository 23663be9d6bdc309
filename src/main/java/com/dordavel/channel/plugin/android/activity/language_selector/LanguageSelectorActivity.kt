/*
 * Screen where the user picks a language from a searchable list. The activity wires the search
 * field, the retry button and the adapter's selection callback to the presenter. The presenter
 * reports load state and scroll requests back through the View contract. The adapter is created
 * first because the presenter receives it.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import android.os.Bundle

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityLanguageSelectorBinding

import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.extension.applyWindowSystemBarPadding
import io.channel.plugin.android.store.UserStore
import com.dordavel.channel.desk.android.model.loading.LoadState

internal class LanguageSelectorActivity : BaseActivity<ChPluginActivityLanguageSelectorBinding>(),
    LanguageSelectorContract.View {
    /**
     * The lambda reads presenter only when a row is tapped, after both properties are set. So it
     * is safe that adapter is built before presenter.
     */
    private val adapter = LanguageSelectorAdapter(this) {
        presenter.updateLanguage(it)
    }
    override val presenter: LanguageSelectorContract.Presenter = LanguageSelectorPresenter(this, adapter)

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        initNavigation()
            .activateBackpress()
            .setTitleKey("ch.user_profile.locale.label")
            .addButton(GlobalNavigation.Button.EXIT)

        // Seeding the current code before any items arrive makes the first bind highlight the
        // user's language. It stays null when there is no user.
        adapter.selectedLanguageCode = UserStore.get().user.get()?.language
        binding.chRecyclerDialogBottomSheetLanguageSelector.adapter = adapter
        binding.chSearchActivityLanguageSelector.onTextChangeListener = {
            presenter.setKeyword(it)
        }
        binding.chLoadingBoxDialogBottomSheetLanguageSelector.setOnErrorRefreshClickListener {
            // Retry from the error state simply repeats the initial load.
            presenter.init()
        }
        // Only bottom padding is applied, so the last rows can scroll clear of the navigation bar.
        binding.chRecyclerDialogBottomSheetLanguageSelector.applyWindowSystemBarPadding(
            isApplyTopPadding = false,
            isApplyBottomPadding = true
        )
        // Loading starts after every listener is attached, so no early result or state change is
        // missed.
        presenter.init()
        return true
    }

    override fun scrollLanguageListToTop() {
        binding.chRecyclerDialogBottomSheetLanguageSelector.scrollToPosition(0)
    }

    override fun setLoadState(state: LoadState<Boolean>) {
        // The Boolean given to the block toggles between the empty layout and the list: true shows
        // the empty layout and hides the recycler.
        binding.chLoadingBoxDialogBottomSheetLanguageSelector.setState(state) {
            binding.chLayoutDialogBottomSheetLanguageEmpty.isVisible = it
            binding.chRecyclerDialogBottomSheetLanguageSelector.isGone = it
        }
    }
}
