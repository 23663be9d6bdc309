/*
 * Sends the logout request in the presenter's coroutine scope, then restarts the view whether the
 * request succeeds or fails.
 */
package com.dordavel.channel.desk.android.feature.logout

import app.presenter.ScopedDisposablePresenter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import usecase.LogoutUseCase

class LogoutPresenterImpl(
    private val view: LogoutView,
    private val logoutUseCase: LogoutUseCase
) : ScopedDisposablePresenter(), LogoutPresenter {

    override fun logout() {
        view.dismissKeyboard()

        presenterScope.launch {
            try {
                logoutUseCase.logout()
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                // A failed logout request does not stop the local sign-out.
            }
            view.finishAndRestart()
            view.hideProgress()
        }
    }

}
