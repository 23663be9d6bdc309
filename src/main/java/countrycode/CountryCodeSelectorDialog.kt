/*
 * Shows a bottom sheet that loads countries from DeskApi, filters them by search text and hands
 * back the tapped country. The init block wires the adapter and starts the first fetch, and the
 * retry button on the load wrapper repeats that fetch. After a successful load, every text change
 * filters the full fetched list again. Loading, error, empty and idle states all go through one
 * LoadWrapperLayout.
 */
package countrycode

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import dialog.sheet.BaseBottomSheetDialog2
import app.entrypoint.EntryPoints
import app.extensions.addToWithAction
import app.extensions.ifTrue
import app.network5.DeskApi
import app.network5.DocumentApiProvider
import app.valratra.onErrorSingle
import app.screensize.ScreenSizes
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout
import com.dordavel.channel.desk.android.databinding.DialogCountryCodeSelectorBinding
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.api.Country
import com.dordavel.channel.desk.android.model.error.ChannelError
import kotlinx.coroutines.rx3.rxSingle

class CountryCodeSelectorDialog constructor(
    context: Context,
    private val defaultCountryCode: String,
    private val selectedCountryCode: String?,
    private val onSelectCountry: (Country) -> Unit
) : BaseBottomSheetDialog2<CountryCodeSelectorDialog>(context) {

    private val binding = DialogCountryCodeSelectorBinding.inflate(LayoutInflater.from(context))

    /**
     * Created on first use, which is the first fetch. It is built from the application context,
     * not from the dialog's context.
     */
    private val presenter by lazy {
        createPresenter()
    }

    private val adapter = CountryCodeAdapter(::onCountrySelected)

    init {
        val root = binding.root.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Makes the sheet at least 90% of the screen height; on a 2000px screen that is
            // 1800px.
            minimumHeight = (ScreenSizes.screenHeight(context) * 0.9).toInt()
        }
        addContentView(root)
        binding.recyclerView.adapter = adapter
        binding.loadWrapper.onRefreshClickListener = ::refresh
        fetchCountries()
    }

    private fun refresh() {
        fetchCountries()
    }

    private fun onCountrySelected(country: Country) {
        onSelectCountry.invoke(country)
        dismiss()
    }

    private fun createPresenter(): DeskApi {
        return EntryPoints.fromContext(ChannelDeskApplication.application, DocumentApiProvider::class.java)
            .getServiceClient()
    }

    private fun onLoadError(layout: LoadWrapperLayout, error: ChannelError) {
        layout.loadState = LoadState.Error
    }

    private fun onCountriesLoaded(layout: LoadWrapperLayout, countries: List<Country>) {
        layout.loadState = LoadState.Idle
        showCountries(countries)
    }

    private fun showCountries(countries: List<Country>) {
        submitFilteredCountries(countries)
        // The listener captures this loaded list, so each text change filters the full list again
        // rather than the previous result.
        binding.searchView.onTextChangeListener = { text ->
            onSearchTextChanged(countries, text)
        }
    }

    private fun onSearchTextChanged(countries: List<Country>, text: String) {
        submitFilteredCountries(countries)
    }

    private fun fetchCountries() {
        val layout = binding.loadWrapper
        val action = Action.FetchCountries
        // No new request is made while isKeyActive reports true for FetchCountries. The
        // subscription is registered under that same action through addToWithAction.
        if (isKeyActive(action)) {
            return
        }
        layout.loadState = LoadState.Loading
        // getCountries is a suspend call wrapped as an Rx Single. An error switches the wrapper to
        // Error; a result switches it to Idle and then fills the rows.
        rxSingle { presenter.getCountries() }
            .onErrorSingle { layout.run { onLoadError(this, it) } }
            .subscribe { layout.run { onCountriesLoaded(this, it) } }
            .addToWithAction(this, action)
    }

    private fun List<Country>.filterBySearchText(): List<Country> {
        val value = binding.searchView.value
        // Matching ignores case and checks name, calling code or code: "82" matches calling code
        // 82 and "jp" matches code JP. An empty query keeps every country.
        return when (value.isEmpty()) {
            true -> this
            else -> filter {
                it.name.contains(value, ignoreCase = true) ||
                        it.callingCode.toString().contains(value, ignoreCase = true) ||
                        it.code.contains(value, ignoreCase = true)
            }
        }
    }

    private fun submitFilteredCountries(countries: List<Country>) {
        val sortedCountries = countries.filterBySearchText()
            .sortedWith(compareBy<Country>({ it.code != defaultCountryCode }, { it.name }))
        adapter.submitList(sortedCountries.toEntries())
        // An empty filtered result switches the wrapper to its Empty state, even when countries
        // were loaded.
        binding.loadWrapper.loadState = sortedCountries.isEmpty().ifTrue(
            trueValue = LoadState.Empty,
            elseValue = LoadState.Idle
        )
    }

    private fun List<Country>.toEntries(): List<CountryCodeAdapter.Entry> {
        return map {
            CountryCodeAdapter.Entry(
                country = it,
                selected = selectedCountryCode == it.code,
                isDefaultLanguage = defaultCountryCode == it.code
            )
        }
    }

    override fun dismiss() {
        super.dismiss()
        binding.recyclerView.adapter = null
    }
}
