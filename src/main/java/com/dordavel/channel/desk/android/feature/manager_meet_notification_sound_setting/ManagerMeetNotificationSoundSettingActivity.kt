/*
 * Shows one option row per MeetAlertSound so the manager can pick the sound used for meet alerts.
 * onCreate builds the rows in enum order and asks the presenter for the stored sound by manager
 * id. The presenter answers through onInitialized, which selects the row whose index equals the
 * sound's ordinal. Picking a row plays a preview through a short-lived MediaPlayer and passes the
 * choice to the presenter along with the channel id. Row index and enum ordinal must stay in step,
 * so rows must be added exactly in MeetAlertSound.entries order.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import com.dordavel.channel.desk.android.custom.view.option_item.DescriptionOptionItemView
import com.dordavel.channel.desk.android.databinding.ActivityManagerMeetNotificationSoundBinding
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.meetAlertSoundRawResId
import com.dordavel.channel.desk.android.enumerate.meetAlertTranslateKey
import app.extensions.addToWithAction
import app.extensions.translate
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import app.valratra.subscribeCompletable
import io.reactivex.rxjava3.core.Completable

class ManagerMeetNotificationSoundSettingActivity:
    ManagerMeetNotificationSoundSettingInjectorBase<ActivityManagerMeetNotificationSoundBinding>(),
    MeetNotificationSoundView {

    override lateinit var presenter: MeetNotificationSoundPresenter

    /**
     * Plays a raw sound resource once as a notification ringtone on a newly generated audio
     * session, and plays nothing when no session id can be had.
     */
    private fun playSoundResource(resId: Int) {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val generatedSessionId = audioManager.generateAudioSessionId()
        // No audio session could be generated
        if (generatedSessionId == AudioManager.ERROR) {
            return
        }

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .build()

        // The attributes and session id are fixed when the player is created, so each preview gets
        // its own player and session; a sound the device can't open plays nothing.
        val mediaPlayer = MediaPlayer.create(
            this,
            resId,
            audioAttributes,
            generatedSessionId
        ) ?: return

        // Completes when playback ends; the player is released in any case
        val playSoundObservable = Completable.create { emitter ->
            mediaPlayer.setOnCompletionListener { emitter.onComplete() }
            mediaPlayer.start()
        }.doFinally { mediaPlayer.release() }

        // The playback subscription is registered with this activity under Action.Ring.
        playSoundObservable.subscribeCompletable().addToWithAction(this, Action.Ring)
    }

    override fun onInitialized(sound: MeetAlertSound) {
        // The ordinal works as a row index only because onCreate adds rows in entries order; for
        // example, the third enum constant selects row 2.
        binding.controller.selectedIndex = sound.ordinal
    }

    override fun onCreate(): Boolean {
        showScreen(this).setIcon().setTitle("meet_alert_sound_settings.header".translate(this))

        // The stored sound comes back through onInitialized rather than as a return value.
        presenter.loadSound(managerId)

        MeetAlertSound.entries.forEach {
            val soundOptionItemView = DescriptionOptionItemView(this).apply {
                setTitle(it.meetAlertTranslateKey.translate(this@ManagerMeetNotificationSoundSettingActivity))
            }

            binding.controller.addView(soundOptionItemView)
        }

        binding.controller.onSelectChangeListener = {
            // The listener receives the row position, so picking row 2 maps back to
            // MeetAlertSound.entries[2]. The preview starts before the save is requested.
            val sound = MeetAlertSound.entries[it]
            playSoundResource(sound.meetAlertSoundRawResId)
            presenter.updateSound(channelId, sound)
        }

        return true
    }
}
