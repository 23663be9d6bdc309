/*
 * Saves a manager profile field through a use case inside presenterScope. It then gives the view
 * the boot info and the saved manager's contact details, or shows an error.
 */
package com.dordavel.channel.desk.android.feature.edit_manager

import com.dordavel.channel.desk.android.enumerate.ManagerProfileType
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.device3.BootInfoProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import profileedit.ProfileEditConfig
import usecase.UpdateMyManagerUseCase

class EditManagerPresenter(
    private val updateMyManagerUseCase: UpdateMyManagerUseCase,
    private val getBootInfoUseCase: BootInfoProvider,
    private val view: EditManagerView,
) : ProfileEditConfig(), ManagerUpdatePresenter {
    override fun updateManager(channelId: String?, key: String?, value: String?) {
        view.dismissKeyboard()

        val type = ManagerProfileType.fromKey(key)

        presenterScope.launch {
            runCatching { updateMyManagerUseCase.update(channelId, type, value).manager }
                .onSuccess { manager ->
                    val bootInfo = getBootInfoUseCase.getBootInfo()
                    view.bootChannel(bootInfo?.accountId, bootInfo?.accountMemberHash, manager.email, manager.mobileNumber)
                }
                .onFailure { ex ->
                    if (ex is CancellationException) throw ex
                    view.showChannelError(ChannelError.newInstance(ex))
                }

            // Hides the progress after success or an ordinary failure, but not after cancellation,
            // which exits above.
            view.hideProgress()
        }
    }
}
