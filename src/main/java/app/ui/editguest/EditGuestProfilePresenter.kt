/*
 * Updates one field of a user in a channel and reports the result to the view. The updater is
 * resolved lazily from the application's entry points on first use. A call does nothing when
 * channelId or userId is null, or when isBound reports the UpdateUser action as already bound.
 */
package app.ui.editguest

import android.app.Activity
import app.di3.AppComponent
import app.entrypoint.EntryPoints
import app.usecase.user.UserValueUpdater
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.response.UserResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import profileedit.ProfileEditConfig

class EditGuestProfilePresenter(private val view: EditGuestProfileView, private val channelId: String?, private val userId: String?) : ProfileEditConfig(), EditGuestProfileContract {
    private val repository: UserValueUpdater by lazy { createRepository() }
    private val service: AppComponent by lazy { createService() }

    private fun createRepository(): UserValueUpdater {
        return service.settingStore()
    }

    private fun createService(): AppComponent {
        return EntryPoints.fromContext(
            context = ChannelDeskApplication.application,
            entryPoint = AppComponent::class.java
        )
    }

    override fun updateGuest(key: String, value: Any?) {
        if (channelId != null && userId != null) {
            val action = Action.UpdateUser
            if (!isBound(action)) {
                view.dismissKeyboard()
                // The coroutine runs in the main scope with the job from renewJob for this action.
                presenterScope.launch(renewJob(action = action)) {
                    // Cancellation is rethrown, any other failure is kept in the result
                    val result: Result<UserResponse> = try {
                        Result.success(repository.updateUserValue(channelId = channelId, userId = userId, key = key, value = value))
                    } catch (e: CancellationException) {
                        // Rethrowing here means a cancelled update shows no error and skips
                        // hideProgress.
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    result.onSuccess {
                        // On success the screen finishes with RESULT_OK.
                        view.finish(Activity.RESULT_OK)
                    }
                    result.onFailure {
                        if (it is CancellationException) throw it
                        // Any other failure is wrapped as a ChannelError and shown.
                        view.showChannelError(ChannelError.newInstance(it))
                    }
                    // Runs after either success or failure, but not after cancellation.
                    view.hideProgress()
                }
            }
        }
    }
}
