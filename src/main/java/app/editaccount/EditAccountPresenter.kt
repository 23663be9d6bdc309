/*
 * Saves one account field through the notification store and closes the screen on success. Updates
 * are guarded against running twice while one is in flight. Failures are shown as a toast.
 */
package app.editaccount

import android.app.Activity
import app.data.NotificationStore
import app.di3.AppComponent
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import kotlinx.coroutines.launch
import profileedit.ProfileEditConfig
import java.util.concurrent.CancellationException
import dagger.hilt.android.EntryPointAccessors

class EditAccountPresenter(
    private val view: EditAccountView,
) : ProfileEditConfig(), EditAccountContract {
    private val api: NotificationStore by lazy {
        EntryPointAccessors.fromApplication(ChannelDeskApplication.application, AppComponent::class.java).notificationStore()
    }

    override fun updateAccount(key: String?, value: String?) {
        // A null key means there is nothing to update, so the method returns silently.
        key ?: return
        val action = Action.UpdateAccount

        // Returns early while this action is bound, so a second tap does not start another update.
        if (isBound(action)) return

        view.dismissKeyboard()

        presenterScope.launch(renewJob(action)) {
            try {
                val response = api.update(mapOf(key to value))
                // Only an email update returns the new address to the caller. Every other key
                // finishes with RESULT_OK.
                if (key == "email") {
                    view.finishWithResult(52, response.account?.email, Animation.Default)
                } else {
                    view.finish(Activity.RESULT_OK)
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not reported to the user as an error.
                throw e
            } catch (throwable: Throwable) {
                view.showToast(ChannelError.newInstance(throwable).message)
            }
            // Runs after success or a handled error. It is skipped on cancellation because the
            // exception is rethrown.
            view.hideProgress()
        }
    }
}
