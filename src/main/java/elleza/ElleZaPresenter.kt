/*
 * Runs the multi-factor sign-in screen using the email and password it was built with. signIn
 * sends them with the entered one-time key through a coroutine. requestEmail asks the server to
 * email a key through a Single. Both first dismiss the keyboard, hide progress when they end, and
 * report errors to the view.
 */
package elleza

import app.di3.AppComponent
import app.extensions.addToWithAction
import app.extensions.orDefault
import app.network5.DocumentApiProvider
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import app.util2.IntentUtils2
import app.util2.PayloadBuilder
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.entrypoint.EntryPoints
import kotlinx.coroutines.rx3.rxSingle

class ElleZaPresenter(
  private val view: ElleZaView,
  private val email: String?,
  private val password: String?,
) : ScopedDisposablePresenter(), ElleZaContract {

  /**
   * Both services are looked up from the application's components on first use, not when the
   * presenter is built.
   */
  private val authService by lazy { EntryPoints.fromContext(ChannelDeskApplication.application, DocumentApiProvider::class.java).getServiceClient() }
  private val accountRepository by lazy { EntryPoints.fromContext(ChannelDeskApplication.application, AppComponent::class.java).webSocketConnector() }

  override fun signIn(otpKey: String) {
    view.dismissKeyboard()
    presenterScope.launch(renewJob(Action.SignIn)) {
      try {
        val response = accountRepository.invoke(
          email = email.orEmpty(),
          password = password.orEmpty(),
          otpKey = otpKey,
        )
        val account = response.account
        if (account != null) {
          IntentUtils2.updateBadgeCount(response.accountBadge?.unread.orDefault(0))
          // The screen finishes with 69 only when the response carries an account, after the
          // unread badge count is updated (0 if missing).
          view.finish(69)
        } else {
          view.finish()
        }
      } catch (e: CancellationException) {
        // Cancellation is rethrown so the generic catch below does not turn it into an error
        // message. In that case, hideProgress is skipped.
        throw e
      } catch (e: Throwable) {
        view.showChannelError(ChannelError.newInstance(e))
      }
      view.hideProgress()
    }
  }

  override fun requestEmail(showBannerOnSuccess: Boolean) {
    view.dismissKeyboard()
    PayloadBuilder.create()
      .putString("email", email)
      .putString("password", password)
      .build()
      // Runs the suspending request as a Single
      .let { payload -> rxSingle { authService.sendMfaEmail(payload) } }
      .onCompleteSingle { view.hideProgress() }
      .onError { view.showError() }
      .onSuccess {
        // The banner is shown only when the caller asks for it. Failures always show the generic
        // error.
        if (showBannerOnSuccess) {
          view.showSuccessBanner()
        }
      }
      .addToWithAction(this, Action.FetchMfaOtp)
  }

}
