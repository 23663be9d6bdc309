/*
 * Deletes the user's account through DeskApi and reports the outcome to a DeleteAccountView.
 * deleteAccount runs the suspend API call as an Rx Completable. It hides progress when the call
 * ends, shows the error's message on failure and calls view.onSuccess on success. The API client
 * is built lazily on first use.
 */
package deleteaccount

import app.extensions.addToWithAction
import app.network5.DeskApi
import app.network5.DocumentApiProvider
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import kotlinx.coroutines.rx3.rxCompletable
import dagger.hilt.android.EntryPointAccessors

class DeleteAccountPresenterImpl(
  private val view: DeleteAccountView
): ScopedDisposablePresenter(), DeleteAccountPresenter {

  /**
   * Kotlin lazy builds the client only once, on the first read of service rather than at
   * construction.
   */
  private val lazyService = lazy { createService() }

  private val service: DeskApi
    get() = lazyService.value

  private fun createService(): DeskApi {
    return EntryPointAccessors.fromApplication(ChannelDeskApplication.application, DocumentApiProvider::class.java)
      .getServiceClient()
  }

  private fun hideProgress() {
    view.hideProgress()
  }

  private fun showError(error: ChannelError) {
    view.showToast(error.message)
  }

  private fun finishDeletion() {
    view.onSuccess()
  }

  override fun deleteAccount() {
    val action = Action.DeleteAccount
    // Stops before any keyboard, UI or network work when isBound returns true for this
    // action.
    if (isBound(action)) return
    view.dismissKeyboard()

    // addToWithAction registers the subscription with this presenter under the same action that
    // was passed to isBound.
    rxCompletable { service.deleteAccount() }
      .onCompleteCompletable(::hideProgress)
      .onError(::showError)
      .subscribe { finishDeletion() }
      .addToWithAction(this, action)
  }
}
