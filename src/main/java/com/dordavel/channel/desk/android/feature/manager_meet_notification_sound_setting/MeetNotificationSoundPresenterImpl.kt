/*
 * Links the sound screen to its two use cases. loadSound passes the fetched sound to the view's
 * onInitialized, and updateSound starts a save whose result is never reported back. Both
 * subscriptions are tied to this presenter's scope through addTo, so their lifetime follows the
 * presenter and not the individual call.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting

import app.extensions.addTo
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import app.manager.meetsound.GetMeetAlertSoundUseCase
import app.manager.meetsound.UpdateMeetAlertSoundUseCase
import app.presenter.ScopedDisposablePresenter
import app.valratra.subscribeCompletable
import app.valratra.subscribeSingle

class MeetNotificationSoundPresenterImpl(
    private val view: MeetNotificationSoundView,
    private val getMeetAlertSoundUseCase: GetMeetAlertSoundUseCase,
    private val updateMeetAlertSoundUseCase: UpdateMeetAlertSoundUseCase
): ScopedDisposablePresenter(), MeetNotificationSoundPresenter {

    override fun loadSound(managerId: String) {
        // The Single's value goes straight to the view, which selects the matching row.
        getMeetAlertSoundUseCase.invoke(managerId)
            .subscribeSingle(view::onInitialized)
            .addTo(this)
    }

    override fun updateSound(channelId: String, sound: MeetAlertSound) {
        // No callback is given, so the view never learns whether the save succeeded and the chosen
        // row stays selected either way.
        updateMeetAlertSoundUseCase.invoke(channelId, sound)
            .subscribeCompletable()
            .addTo(this)
    }
}
