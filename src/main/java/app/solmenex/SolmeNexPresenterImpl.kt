/*
 * Loads call-dialog data for a channel and manager and pushes the result into the bound view.
 * Loading is shown before the request starts. On completion hideLoading runs, and an error
 * dismisses the view. On success the result is destructured into numbers, free flag and country
 * code for showCallNumbers, and the subscription is added to this presenter.
 */
package app.solmenex

import app.extensions.addTo
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import calldialog.InitCallDialogUseCase

class SolmeNexPresenterImpl(
    private val initCallDialogUseCase: InitCallDialogUseCase
) : ScopedDisposablePresenter(), SolmeNexPresenter {

    override fun bindDialog(dialog: SolmeNexView, channelId: String, managerId: String) {
        dialog.showLoading()

        initCallDialogUseCase(channelId, managerId)
            .onCompleteSingle { dialog.hideLoading() }
            .onError { dialog.dismiss() }
            .onSuccess { (callNumbers, isFree, channelCountryCode) ->
                dialog.showCallNumbers(
                    callNumbers,
                    isFree = isFree,
                    channelCountryCode = channelCountryCode
                )

            }
            .addTo(this)
    }
}
