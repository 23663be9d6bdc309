/*
 * Keeps the manager of one channel for the manager settings screen: it watches the stored manager
 * and hands every update to the view, uploads a new photo as the manager's avatar in the channel,
 * and removes a manager from the channel. The photo upload and the removal are one-shot requests
 * tagged with Action.UpdateManager, so a repeat is ignored while one runs.
 */
package com.dordavel.channel.desk.android.feature.manager_settings

import app.extensions.addToWithAction
import app.manager.ManagerAvatarUpdater
import app.manager.contract.ChannelManagerOps
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.onCompleteSingle
import com.dordavel.channel.desk.android.enumerate.Action
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import manager.roles.RemoveManagerRequestUseCase
import repository.ManagerRepository

class ManagerSettingsPresenter(
    private val view: ManagerSettingsView,
    private val channelId: String,
    managerId: String,
    private val managerRepository: ManagerRepository,
    private val managerAvatarUpdater: ManagerAvatarUpdater,
    private val removeManagerRequestUseCase: RemoveManagerRequestUseCase,
) : ScopedDisposablePresenter(), ChannelManagerOps {

    /**
     * Holds only the ids until the stored manager arrives.
     */
    private var manager: Manager = Manager(id = managerId, channelId = channelId)

    init {
        presenterScope.launch {
            managerRepository.observeManager(managerId).filterNotNull().collect {
                manager = it
                view.showManager(it)
            }
        }
    }

    override fun getManager(): Manager = manager

    override fun uploadChannelPhoto(channelId: String, photoPath: String) {
        if (isBound(Action.UpdateManager)) return

        view.dismissKeyboard()

        managerAvatarUpdater.updateMyAvatar(channelId, photoPath)
            .onCompleteSingle { view.hideProgress() }
            .onError { view.showChannelError(it) }
            .subscribeSingle {
                manager = it.manager
                view.showManager(it.manager)
            }
            .addToWithAction(this, Action.UpdateManager)
    }

    override fun removeManager(managerId: String) {
        if (isBound(Action.UpdateManager)) return

        removeManagerRequestUseCase.removeManagerRequest(channelId, managerId)
            .onCompleteCompletable { view.hideProgress() }
            .onError { view.showChannelError(it) }
            .subscribe { view.finish() }
            .addToWithAction(this, Action.UpdateManager)
    }
}
