/*
 * Presenter that observes a manager's alert sounds and push-while-online setting and saves switch
 * changes. Loading subscribes to two flowables held in this presenter's disposables, so later
 * emissions keep updating the view. Saving runs as a suspend call inside presenterScope and puts
 * the switch back if it fails.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc

import com.dordavel.channel.desk.android.model.error.ChannelError
import app.extensions.addTo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.manager6.ManagerMobilePushSettingUseCase
import app.manager7.ManagerAlertStream
import app.manager7.ManagerPushStream
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteFlowable
import app.valratra.subscribeFlowable

internal class ManagerNotificationSoundAndEtcPresenter(
  private val view: ManagerNotificationSoundAndEtcView,

  private val getManagerNotificationSoundFlowableUseCase:
  ManagerAlertStream,

  private val getManagerReceiveMobilePushWhenOnlineFlowableUseCase:
  ManagerPushStream,

  private val updateMyManagerReceiveMobilePushWhenOnlineUseCase:
  ManagerMobilePushSettingUseCase
) : ScopedDisposablePresenter(), ManagerNotificationSoundAndEtcPresenterContract {

  override fun setReceiveMobilePushWhenOnlineEnabled(channelId: String, enabled: Boolean) {
    presenterScope.launch {
      view.dismissKeyboard()

      // Cancellation is rethrown so a cancelled scope stops the coroutine instead of showing an
      // error. Any other failure shows the error and flips the switch back, e.g. toggling to true
      // and failing sets it to false.
      try {
        updateMyManagerReceiveMobilePushWhenOnlineUseCase
          .updateMobilePushWhenOnline(channelId, enabled)
      } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        val error = ChannelError.newInstance(throwable)
        view.showChannelError(error)
        // restore the switch to its previous state
        view.setReceiveMobilePushWhenOnlineEnabled(!enabled)
      }

      // Reached after both success and a handled failure, but not after cancellation.
      view.hideProgress()
    }
  }

  override fun loadSoundAndEtc(channelId: String, managerId: String) {
    // load sound setting
    view.setContentHidden(true)
    getManagerNotificationSoundFlowableUseCase.observeAlertSettings(managerId)
      .onCompleteFlowable { view.hideProgress() }
      .onError { view.finish() }
      .subscribe {
        view.setChatAlertSound(it.currentChatSound)
        view.setMeetAlertSound(it.currentMeetSound)
      }
      .addTo(this)

    // load receive mobile push when online setting
    getManagerReceiveMobilePushWhenOnlineFlowableUseCase.observePushSetting(managerId)
      .subscribeFlowable { view.setReceiveMobilePushWhenOnlineEnabled(it) }
      .addTo(this)
  }
}
