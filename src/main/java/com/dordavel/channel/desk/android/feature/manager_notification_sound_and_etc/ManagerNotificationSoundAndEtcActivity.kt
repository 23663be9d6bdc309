/*
 * Settings screen that groups the alert sound choices, the importance definition and the
 * push-while-online switch. onCreate reads the channel and manager ids and asks the presenter to
 * load the current values. It wires three rows to open sub-screens and sends switch changes to the
 * presenter. The presenter fills the row descriptions and the switch through the setters below.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc

import com.dordavel.channel.desk.android.databinding.ActivityManagerNotificationSoundEtcBinding
import com.dordavel.channel.desk.android.enumerate.chatAlertTranslateKey
import com.dordavel.channel.desk.android.enumerate.meetAlertTranslateKey
import com.dordavel.channel.desk.android.feature.manager_notification_define_importance.ManagerNotificationDefineImportanceIntentBuilder
import com.dordavel.channel.desk.android.feature.manager_notification_sound_setting.SoundSettingIntentBuilder
import app.extensions.translate
import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import javax.inject.Inject
import app.manager.notificationsound.ManagerMeetNotificationSoundSettingNavigator
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class ManagerNotificationSoundAndEtcActivity
  : ManagerNotificationSoundAndEtcBaseActivity<ActivityManagerNotificationSoundEtcBinding>(), ManagerNotificationSoundAndEtcView {

  @Inject
  lateinit var presenter: ManagerNotificationSoundAndEtcPresenterContract

  override fun getReleasable(): ManagerNotificationSoundAndEtcPresenterContract = presenter

  override fun onCreate(): Boolean {
    showScreen(this).setIcon().setTitle(resolveString(Defaults.soundAndEtcTitle.key, this))
    // Missing ids return before loading or any click wiring happens.
    val channelId = this.channelId ?: return false
    val managerId = this.managerId ?: return false

    presenter.loadSoundAndEtc(channelId, managerId)

    binding.apply {
      thirdItemView.setOnClickListener {
        SoundSettingIntentBuilder(this@ManagerNotificationSoundAndEtcActivity)
          .start()
      }

      // The meet sound screen is the only sub-screen launched with both ids; the other two rows
      // start their screens without adding extras here.
      secondItemView.setOnClickListener {
        ManagerMeetNotificationSoundSettingNavigator.createLauncher(
          this@ManagerNotificationSoundAndEtcActivity,
          channelId,
          managerId
        ).start()
      }

      firstItemView.setOnClickListener {
        ManagerNotificationDefineImportanceIntentBuilder(this@ManagerNotificationSoundAndEtcActivity)
          .start()
      }

      // Filtering on byUser keeps switch changes that come from the presenter from being sent back
      // as new updates, including the rollback after a failed save.
      switchView.onCheckedValueChangeListener = { _, value, byUser ->
        if (byUser) presenter.setReceiveMobilePushWhenOnlineEnabled(channelId, value)
      }

      // This return sits inside apply's inline lambda, so it returns from onCreate itself.
      return true
    }
  }

  // The second row's description shows the chosen meet sound through its translation key.
  override fun setMeetAlertSound(meetAlertSound: MeetAlertSound) {
    binding.secondItemView.description =
      translate(meetAlertSound.meetAlertTranslateKey, this@ManagerNotificationSoundAndEtcActivity)
  }

  override fun setChatAlertSound(chatAlertSound: ChatAlertSound) {
    binding.thirdItemView.description =
      translate(chatAlertSound.chatAlertTranslateKey, this@ManagerNotificationSoundAndEtcActivity)
  }

  // Called both when the value loads and when a failed toggle is undone.
  override fun setReceiveMobilePushWhenOnlineEnabled(enabled: Boolean) {
    binding.switchView.setCheckedFromSource(enabled, false)
  }
}
