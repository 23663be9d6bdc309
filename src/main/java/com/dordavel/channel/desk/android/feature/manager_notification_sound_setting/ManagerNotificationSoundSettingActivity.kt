/*
 * Shows one selectable row per ChatAlertSound entry and marks the stored sound once the presenter
 * loads it. On each new selection it plays a short preview and asks the presenter to save the
 * choice. Rows are added in entries order, so a row's index always equals the enum ordinal, and
 * the controller's selected index is the only link between view and enum. Every preview builds its
 * own MediaPlayer and releases it when playback completes.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting

import android.media.MediaPlayer
import com.dordavel.channel.desk.android.custom.view.option_item.DescriptionOptionItemView
import com.dordavel.channel.desk.android.databinding.ActivityManagerNotificationSoundMessageBinding
import com.dordavel.channel.desk.android.enumerate.chatAlertSoundRawResId
import com.dordavel.channel.desk.android.enumerate.chatAlertTranslateKey
import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.reactivex.rxjava3.core.Completable
import app.valratra.subscribeCompletable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.ResUtils2 as LocalizedStrings
import app.util2.notificationAudioAttributes

class ManagerNotificationSoundSettingActivity: ManagerNotificationSoundSettingBaseActivity<ActivityManagerNotificationSoundMessageBinding>(), SoundSettingView {

    /**
     * Must be assigned before onCreate runs, because getReleasable and the listeners read it, and
     * reading it unset throws.
     */
    lateinit var presenter: SoundSettingPresenter

    override fun getReleasable() = presenter

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(Defaults.instance.notificationSound().title().resolveString(this))

        // Both ids are checked before any loading or view building, so a missing id returns false
        // with nothing subscribed.
        val managerId = managerId ?: return false
        val channelId = channelId ?: return false

        getReleasable().loadSoundSetting(managerId)

        for (alertSound in ChatAlertSound.entries) {
            val item = DescriptionOptionItemView(this)
            item.title = LocalizedStrings.getString2(alertSound.chatAlertTranslateKey)
            binding.controller.addView(item)
        }

        binding.controller.onSelectChangeListener = { selectedAlertSound: Int ->
            val selectedSound = ChatAlertSound.entries[selectedAlertSound.toInt()]
            Completable.fromAction { previewSound(selectedSound) }
                .subscribeCompletable()
            presenter.updateSound(channelId, selectedSound)
        }

        return true
    }

    private fun previewSound(sound: ChatAlertSound) {
        // Sounds with no raw resource id play nothing.
        sound.chatAlertSoundRawResId?.let { playSound(it) }
    }

    private fun playSound(resId: Int) {
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(notificationAudioAttributes)
        mediaPlayer.setDataSource(this, LocalizedStrings.getResourceUri(resId))
        mediaPlayer.prepare()
        mediaPlayer.start()

        mediaPlayer.setOnCompletionListener { player ->
            releasePlayer(mediaPlayer, player)
        }
    }

    private fun releasePlayer(mediaPlayer: MediaPlayer, player: MediaPlayer) {
        mediaPlayer.release()
    }

    override fun onInitialized(chatAlertSound: ChatAlertSound) {
        binding.controller.selectedIndex = chatAlertSound.ordinal
    }
}
