/*
 * Backs the sound screen with two use cases: a read, whose result is pushed to the view's
 * onInitialized, and a write, which is fired and not reported back. Each subscription is
 * registered with this presenter through addTo.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting

import manager.alertsound.GetMessageAlertSoundUseCase
import manager.alertsound.UpdateMessageAlertSoundUseCase
import app.extensions.addTo
import io.channel.desk.android.domain.enumerate.ChatAlertSound
import app.presenter.ScopedDisposablePresenter
import app.valratra.subscribeCompletable
import app.valratra.subscribeSingle

class SoundSettingPresenterImpl(
    private val view: SoundSettingView,
    private val getMessageAlertSoundUseCase: GetMessageAlertSoundUseCase,
    private val updateMessageAlertSoundUseCase: UpdateMessageAlertSoundUseCase
): ScopedDisposablePresenter(), SoundSettingPresenter {

    override fun loadSoundSetting(managerId: String) {
        getMessageAlertSoundUseCase.getMessageAlertSound(managerId)
            .subscribeSingle(view::onInitialized)
            .addTo(this)
    }

    override fun updateSound(channelId: String, chatAlertSound: ChatAlertSound) {
        // The view gets no callback here, because the activity already shows the new selection
        // before this completes.
        updateMessageAlertSoundUseCase.updateMessageAlertSound(channelId, chatAlertSound)
            .subscribeCompletable()
            .addTo(this)
    }
}
