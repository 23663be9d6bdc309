/*
 * Bottom-sheet dialog for picking a country, serving both as the presenter's view and as the
 * holders' click listener. Each show starts a fetch. Results fill the adapter, while a failed
 * fetch closes the dialog. A tap forwards the country to the caller's listener and then dismisses.
 * Detaching from the window releases the presenter.
 */
package app.country2

import android.content.Context
import country.CountryRepository
import app.country3.CountrySelectListener
import app.country4.CountrySelectorHolder
import com.dordavel.channel.desk.android.model.api.Country
import dialog.sheet.ListBottomSheetDialog

class CountrySelectorDialog(context: Context) :
    ListBottomSheetDialog<CountrySelectorDialog, CountryAdapter, CountrySelectorHolder>(context),
    CountryRepository, CountrySelectListener {
    private val spanCount = 4
    /**
     * One adapter is made up front, so createAdapter always returns the same instance that
     * setCountries fills.
     */
    private val adapter = CountryAdapter(this)
    private val presenter: CountrySelectorPresenter = CountrySelectorPresenter(this)
    private var selectionListener: CountrySelectListener? = null

    override fun createAdapter(): CountryAdapter {
        return adapter
    }

    /**
     * The listener is stored before show, so a selection made after this fetch reaches it.
     */
    fun showWithListener(listener: CountrySelectListener) {
        selectionListener = listener
        show()
    }

    /**
     * The presenter calls this on a failed fetch, so the dialog closes instead of staying empty.
     */
    override fun clearCountries() {
        dismiss()
    }

    override fun setCountries(
        countries: List<Country>,
    ) {
        createAdapter().setCountries(countries)
    }

    override fun onCountrySelected(country: Country) {
        selectionListener?.onCountrySelected(country)
        dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.release()
    }

    override fun show() {
        super.show()
        presenter.fetchCountries()
    }

    override fun getDefaultState(): Int {
        return spanCount
    }
}
