/*
 * Shows a full-screen bottom sheet of languages with a search box and returns the selected one
 * through the callback. The dialog gets a LanguagePresenter from the hosting Activity, hands it
 * itself and the adapter, then starts loading. Search text and refresh clicks go to the presenter,
 * which reports load states back here. Selecting a language fires the callback, then dismisses the
 * sheet.
 */
package app.language

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.entrypoint.EntryPoints as ActivityEntryPoints
import app.language2.LanguageAdapter
import app.screensize.ScreenSizes
import app.ui.callback.LoadStateListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dordavel.channel.desk.android.databinding.DialogLanguageSelectBinding
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.model.api.Language
import dialog.sheet.BaseBottomSheetDialog2
import languageselect.LanguageSelectListener

class LanguageSelectDialog(
    context: Context,
    private val hiddenLanguageCodes: List<String>,
    private val languageSelectedListener: (language: Language) -> Unit
) :
    BaseBottomSheetDialog2<LanguageSelectDialog>(context), LoadStateListener, LanguageSelectListener {

    interface PresenterProvider {
        fun providePresenter(): LanguagePresenter
    }

    override fun getDefaultState() = BottomSheetBehavior.STATE_EXPANDED
    override fun getPeekHeight(): Int = ScreenSizes.screenHeight(context)

    private val binding =
        DialogLanguageSelectBinding.inflate(LayoutInflater.from(context))

    private val adapter = LanguageAdapter(this)

    init {
        binding.root.apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // Using the full screen height as the minimum keeps the sheet full-size even with few
            // or no rows.
            minimumHeight = getPeekHeight()
        }.also(::addContentView)

        binding.recyclerView.apply {
            // With no item animator, each filtered list replaces the previous one without change
            // animations.
            itemAnimator = null
            adapter = this@LanguageSelectDialog.adapter
        }
    }

    /**
     * Initializers run in declaration order, so binding and adapter must already exist here.
     * setView and setAdapter have to come before loadLanguages, which reports Loading through
     * binding at once. The cast throws unless context is an Activity.
     */
    private val presenter = ActivityEntryPoints.fromActivity(
        context as Activity,
        PresenterProvider::class.java
    ).providePresenter().also {
        it.setView(this)
        it.setAdapter(adapter)
        it.loadLanguages(hiddenLanguageCodes)
    }

    /**
     * This block must follow the presenter property, because its listeners read presenter.
     */
    init {
        binding.searchView.onTextChangeListener = { presenter.search(it) }
        binding.loadWrapper.onRefreshClickListener = {
            presenter.loadLanguages(
                hiddenLanguageCodes
            )
        }
    }

    override fun onLoadStateChanged(loadState: LoadState) {
        binding.loadWrapper.loadState = loadState
    }
    override fun onLanguageSelected(language: Language) {
        languageSelectedListener.invoke(language)
        dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.release()
    }
}
