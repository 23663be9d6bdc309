/*
 * Sends the password reset mail through the account repository, taken from the application's
 * component on first use. Success shows the completion dialog; a failure shows the channel error.
 * A new request cancels the one still running.
 */
package presenter

import app.di3.AppComponent
import app.domain.usecase.SendVerificationEmailUseCase
import app.entrypoint.EntryPoints
import app.presenter.ScopedDisposablePresenter
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class PresenterImpl(private val view: PresenterView) : ScopedDisposablePresenter(), Presenter {

    private val sendVerificationEmailUseCase by lazy {
        SendVerificationEmailUseCase(
            EntryPoints.fromContext(ChannelDeskApplication.application, AppComponent::class.java).accountRepository(),
        )
    }

    override fun requestPasswordReset(email: String?) {
        view.dismissKeyboard()
        presenterScope.launch(renewJob(Action.ResetPassword)) {
            try {
                sendVerificationEmailUseCase(email.orEmpty())
                view.showDialog()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                view.showChannelError(ChannelError.newInstance(e))
            }
            view.hideProgress()
        }
    }
}
