/*
 * Drives the create-contact screen. init watches the channel's bill setting and pushes its status
 * to the view. tryUserContactCreating first checks the usage limit for Feature.MU, then either
 * shows the limit dialog or goes on to createUserContact. createUserContact sends the request
 * under the Action.CreateUser tag and passes failures to handleCreateUserError, which turns them
 * into field errors, the limit dialog or a generic channel error. The usage fetched in the
 * pre-check is cached in zalviLix for that error path.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact

import app.billing.BillStatus
import app.zalvilix.ZalviLixLimitUseCase
import app.extensions.addToWithAction
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorSingle
import app.user.UserContactCreator
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ZalviLixLimitExceedError
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ValidationError
import billing.ChannelBillSettingFlowUseCase
import app.zalvilix.model.ZalviLix as BillUsage
import io.channel.desk.android.domain.enumerate.Feature
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CreateUserContactPresenterImpl constructor(
    private val view: CreateUserContactView,
    private val createUserContactRequestUseCase: UserContactCreator,
    private val getZalviLixLimitUseCase: ZalviLixLimitUseCase,
    private val getChannelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase
) : ScopedDisposablePresenter(), CreateUserContactPresenter {

    /**
     * Set by tryUserContactCreating and read back as the fallback in handleCreateUserError; stays
     * null if createUserContact was called without the pre-check.
     */
    private var zalviLix: BillUsage? = null

    /**
     * Field errors are cleared before the bound check, so a repeated press still wipes old
     * messages.
     */
    override fun tryUserContactCreating(channelId: String, name: String?, mobileNumber: String?, email: String?) {
        view.dismissKeyboard()
        view.showNameError(null)
        view.showMobileNumberError(null)
        view.showEmailError(null)

        // Returns early while a request tagged Action.CreateUser by createUserContact is still
        // bound.
        if(isBound(Action.CreateUser)) return
        presenterScope.launch {
            try {
                // first() takes only the current value of the usage flow and does not keep
                // listening.
                zalviLix = getZalviLixLimitUseCase(channelId, Feature.MU).first()
                if(zalviLix!!.limited)
                    view.showZalviLixLimitDialog(channelId, name, mobileNumber, email, zalviLix!!)
                else {
                    createUserContact(channelId, name, mobileNumber, email)
                }
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so that closing the screen is not reported as a channel
                // error.
                throw ce
            } catch (t: Throwable) {
                view.showChannelError(ChannelError.newInstance(t))
            }
            // Runs after either branch or a caught error, but not after cancellation.
            view.hideProgress()
        }
    }

    override fun init(channelId: String) {
        getChannelBillSettingFlowUseCase(channelId)
            .map { it.billStatus }
            // Falls back to the before-trial state when the bill setting can't be loaded
            .catch { t ->
                emit(BillStatus.TrialPeriod.BeforeTrial)
                view.showChannelError(ChannelError.newInstance(t))
            }
            .onEach { view.updatePaidState(it) }
            .launchIn(presenterScope)
    }

    override fun createUserContact(channelId: String, name: String?, mobileNumber: String?, email: String?) {
        view.dismissKeyboard()
        // The success and error handlers are attached to the request before it is registered under
        // Action.CreateUser.
        createUserContactRequestUseCase.createUserContact(channelId, name, mobileNumber, email)
            .onErrorSingle { handleCreateUserError(it, channelId, name, mobileNumber, email) }
            .onComplete {
                view.hideProgress()
            }
            .onSuccess {
                view.onUserCreated(it.id)
            }
            .addToWithAction(this, Action.CreateUser)
    }

    private fun handleCreateUserError(channelError: ChannelError, channelId: String, name: String?, mobileNumber: String?, email: String?) {
        when(channelError) {
            is ZalviLixLimitExceedError -> {
                // Falls back to the usage cached by the pre-check; when nothing can be resolved
                // the error is dropped without any message.
                val zalviLix = channelError.resolveZalviLixLimited(zalviLix)?: return

                view.showZalviLixLimitDialog(channelId, name, mobileNumber, email, zalviLix)
            }

            is ValidationError -> {
                // Only the first error for each field is kept. A field with no entry gets null,
                // which clears its message in the view.
                val nameError = channelError.errors.firstOrNull { it.field == "name" }?.message
                val mobileNumberError = channelError.errors.firstOrNull { it.field == "mobileNumber" }?.message
                val emailError = channelError.errors.firstOrNull { it.field == "email" }?.message

                view.showNameError(nameError)
                view.showMobileNumberError(mobileNumberError)
                view.showEmailError(emailError)
            }
            else -> view.showChannelError(channelError)
        }
    }
}
