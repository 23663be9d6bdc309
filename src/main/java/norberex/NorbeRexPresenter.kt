/*
 * Enables multi-factor auth when showSuccess is called. It hides the keyboard, then runs the
 * update use case with true in the presenter's coroutine scope. After that it either reports that
 * the feature is enabled or shows the error message, and finally hides progress.
 */
package norberex

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.di3.AppComponent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.presenter.ScopedDisposablePresenter
import app.domain.usecase.UpdateMfaUseCase
import dagger.hilt.android.EntryPointAccessors

class NorbeRexPresenter(private val view: NorbeRexErrorView) :
        ScopedDisposablePresenter(),
        NorbeRexView {

    /**
     * Built on first use, so the app component is looked up only when a request runs.
     */
    private val api: UpdateMfaUseCase by lazy { createApi() }

    override fun showSuccess() {
        view.dismissKeyboard()

        presenterScope.launch(renewJob(Action.UpdateAccount)) {
            try {
                api.invoke(true)
                view.showEnabled()
            } catch (e: CancellationException) {
                // Rethrowing cancellation stops the coroutine, so hideProgress is skipped in that
                // case.
                throw e
            } catch (t: Throwable) {
                // Every other failure is wrapped in a ChannelError so that its message can be
                // shown.
                val error = ChannelError.newInstance(t)
                view.showChannelError(error)
            }

            view.hideProgress()
        }
    }

    private fun createApi(): UpdateMfaUseCase =
        EntryPointAccessors.fromApplication(ChannelDeskApplication.application, AppComponent::class.java).realtimeClient()
}
