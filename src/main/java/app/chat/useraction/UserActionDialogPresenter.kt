/*
 * Updates a user's subscription for a chat through the preference store and reports the outcome to
 * the dialog view. The view shows progress before the update and hides it afterwards. The update
 * runs in a coroutine in the presenter's scope. A failure other than cancellation is turned into a
 * ChannelError and sent to the view together with the field name.
 */
package app.chat.useraction

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.di3.AppComponent
import app.entrypoint.EntryPoints
import kotlinx.coroutines.launch
import app.presenter.ScopedDisposablePresenter
import java.util.concurrent.CancellationException

class UserActionDialogPresenter(private val view: UserActionDialogView) : ScopedDisposablePresenter(), SubscriptionUpdater {

    private val service by lazy { EntryPoints.fromContext(ChannelDeskApplication.application, AppComponent::class.java) }
    private val repository by lazy { service.preferenceStore() }

    override fun updateSubscription(userId: String, chatId: String, field: String, subscribe: Boolean, action: Action) {
        // Without both ids no request is made, and progress is never shown.
        if (userId == null || chatId == null) {
            return
        }

        view.showProgress()

        // The coroutine is started with the job that renewJob(action) returns.
        presenterScope.launch(renewJob(action)) {
            // Cancellation is rethrown so that it is never reported as a failure
            val result = try {
                Result.success(repository.updateSubscription(userId, chatId, field, subscribe))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure {
                if (it is CancellationException) {
                    throw it
                }
                val error = ChannelError.newInstance(it)
                // The view gets the opposite of the requested value, which is the state before the
                // request.
                view.onUpdateError(error, field, !subscribe)
            }
            // This runs after success or after a reported failure; a rethrown cancellation ends
            // the coroutine before it.
            view.hideProgress()
        }
    }
}
