/*
 * Saves one edited user chat property through UpdateUserChatPropertyUseCase, in a coroutine in
 * presenterScope. updateProperty needs both the channel and user chat ids, and skips the save
 * while the UpdateUserChat action is bound. On success it finishes with RESULT_OK, and on failure
 * it shows a channel error. Progress is hidden afterwards.
 */
package userchat.profile

import android.app.Activity.RESULT_OK
import app.di3.AppComponent
import app.userchat.usecase.UpdateUserChatPropertyUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import profileedit.ProfileEditConfig

class EditUserChatProfilePresenter(
    private val view: EditUserChatProfileView,
    private val channelId: String?,
    private val userChatId: String?
) : ProfileEditConfig(), EditUserChatProfileActions {

    /**
     * Resolved lazily from the application's Hilt entry point on first use, not at construction.
     */
    private val service: AppComponent by lazy {
        EntryPointAccessors.fromApplication(ChannelDeskApplication.application, AppComponent::class.java)
    }
    private val repository: UpdateUserChatPropertyUseCase by lazy { service.clock() }

    override fun updateProperty(key: String, value: Any?) {
        if (channelId == null || userChatId == null) return

        val action = Action.UpdateUserChat
        // The save starts only when isBound is false for this action. Otherwise the call does
        // nothing.
        if (isBound(action).not()) {
            view.dismissKeyboard()

            presenterScope.launch(renewJob(action)) {
                val result = try {
                    // The value is passed as given, so a null value reaches the use case
                    // unchanged.
                    repository.updateUserChatProperty(channelId, userChatId, key, value)
                    Result.success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                result
                    .onSuccess { view.finish(RESULT_OK) }
                    .onFailure { e ->
                        // Cancellation must propagate instead of being shown as an error.
                        if (e is CancellationException) throw e
                        view.showChannelError(ChannelError.newInstance(e))
                    }

                // Runs after either outcome, but cancellation skips it because the throw leaves
                // the coroutine.
                view.hideProgress()
            }
        }
    }
}
