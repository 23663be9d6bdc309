/*
 * Loads a manager's chat notification settings and meet alert devices for the screen, and saves
 * switch changes. initialize must run first. It starts an Rx subscription for the settings and a
 * coroutine that collects the manager, and both push results to the view. The update methods run
 * in presenterScope and show failures as channel errors. They check lastInfo, which the settings
 * stream writes, to decide whether to confirm.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat

import app.extensions.addTo
import app.manager6.ManagerUnassignedAlertSettingUseCase
import app.manager6.UpdateMissedChatAlertUseCase
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteFlowable
import app.usecase.managernotification.GetUserChatNotificationSettingForManagerFlowableUseCase
import com.dordavel.channel.desk.android.model.error.ChannelError
import kotlinx.coroutines.launch
import manager.observe.ManagerObserver
import app.model.watch.ManagerUserChatWatchState
import java.util.concurrent.CancellationException

internal class ManagerNotificationUserChatPresenterImpl(
    private val view: ManagerNotificationUserChatView,
    private val getUserChatNotificationSettingForManagerFlowableUseCase: GetUserChatNotificationSettingForManagerFlowableUseCase,
    private val updateMyManagerReceiveUnassignedAlertUseCase: ManagerUnassignedAlertSettingUseCase,
    private val updateMyManagerReceiveMissedChatAlertUseCase: UpdateMissedChatAlertUseCase,
    private val getMyManagerFlowUseCase: ManagerObserver,
) : ScopedDisposablePresenter(), ManagerNotificationUserChatPresenter {

    /**
     * Latest settings emitted by the observer. It is null until the first emission, and while it
     * is null no update toast is shown.
     */
    private var lastInfo: ManagerUserChatWatchState? = null

    override fun initialize(channelId: String, managerId: String) {
        // Hides the content before subscribing. On a stream error the screen is finished, and
        // addTo registers the subscription with this presenter's disposables.
        view.setContentHidden(true)

        getUserChatNotificationSettingForManagerFlowableUseCase.observeSettings(channelId, managerId)
            .onCompleteFlowable { view.hideProgress() }
            .onError { view.finish() }
            .subscribe { info ->
                lastInfo = info
                view.showInfo(info)
            }
            .addTo(this)

        presenterScope.launch {
            // A null manager, or any null flag, reports that device as enabled. For example, a
            // manager with only mobileInboxMeetAlert false shows pc and landline.
            getMyManagerFlowUseCase.observeManager(managerId).collect { manager ->
                view.showMeetAlertSummary(
                    pcMeetAlertEnable = manager?.pcInboxMeetAlert ?: true,
                    mobileMeetAlertEnable = manager?.mobileInboxMeetAlert ?: true,
                    landlinePhoneMeetAlertEnable = manager?.phoneInboxMeetAlert ?: true,
                )
            }
        }
    }

    override fun setUnassignedAlertEnabled(channelId: String, managerId: String, enabled: Boolean) {
        presenterScope.launch {
            // Cancellation is rethrown so the coroutine stops along with the presenter scope. Any
            // other failure is shown as a ChannelError, and the coroutine then returns without the
            // toast check.
            try {
                updateMyManagerReceiveUnassignedAlertUseCase.updateUnassignedAlert(channelId, enabled)
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                view.showChannelError(ChannelError.newInstance(t))
                return@launch
            }
            if (lastInfo != null) {
                view.showUnassignedAlertUpdated()
            }
        }
    }

    override fun setMissedChatAlertEnabled(channelId: String, managerId: String, enabled: Boolean) {
        presenterScope.launch {
            // Same handling as the unassigned alert update; only the use case called differs.
            try {
                updateMyManagerReceiveMissedChatAlertUseCase.updateMissedChatAlert(channelId, enabled)
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                view.showChannelError(ChannelError.newInstance(t))
                return@launch
            }
            if (lastInfo != null) {
                view.showMissedChatAlertUpdated()
            }
        }
    }
}
