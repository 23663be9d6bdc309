/*
 * Loads the country list for a CountryRepository view. It shows loading, runs the suspending
 * getCountries call as a reactive source and hides loading through onCompleteSingle. On success
 * the result goes to setCountries, and on error the view is cleared. The subscription is stored
 * under Action.FetchCountries, so a call made while one is already tracked returns early.
 */
package app.country2

import country.CountryRepository
import app.network5.DeskApi
import app.network5.DocumentApiProvider
import app.extensions.addToWithAction
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import base.Releasable
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.api.Country
import com.dordavel.channel.desk.android.model.error.ChannelError
import kotlinx.coroutines.rx3.rxSingle
import dagger.hilt.android.EntryPointAccessors

class CountrySelectorPresenter(private val view: CountryRepository) : ScopedDisposablePresenter(),
    Releasable {
    /**
     * Lazy, so the API is only looked up on the first fetch.
     */
    private val serviceLazy: DeskApi by lazy {
        EntryPointAccessors.fromApplication(ChannelDeskApplication.application, DocumentApiProvider::class.java).getServiceClient()
    }

    fun fetchCountries() {
        val action = Action.FetchCountries
        // Avoids starting a second request, and a second loading state, while one is already bound
        // to this action.
        if (isBound(action)) return
        view.showLoading()
        // The suspending request is wrapped into a reactive source
        rxSingle { serviceLazy.getCountries() }
            .onCompleteSingle { onFetchStarted() }
            .onError(::onFetchFailed)
            .onSuccess(::onFetchSucceeded)
            .addToWithAction(this, action)
    }

    private fun onFetchStarted() {
        view.hideLoading()
    }

    /**
     * The error details are not used. For the country dialog, clearing means dismissing itself.
     */
    private fun onFetchFailed(error: ChannelError) {
        view.clearCountries()
    }

    private fun onFetchSucceeded(countries: List<Country>) {
        view.setCountries(countries)
    }
}
