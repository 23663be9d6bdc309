/*
 * Reads and writes the two meet entry flags through direct use case calls, with no subscriptions
 * involved. loadSettings reads both flags and passes them to the view at once. Each setter writes
 * a single flag and sends nothing back, because the switch the user changed already shows the new
 * state.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting

import brilemex.GetCameraOffOnEnterMeetUseCase
import brilemex.GetMuteOnEnterMeetUseCase
import brilemex.UpdateCameraOffOnEnterMeetUseCase
import brilemex.UpdateMuteOnEnterMeetUseCase
import app.presenter.ScopedDisposablePresenter

class BrileMexPresenterImpl(
    private val view: BrileMexView,
    private val getMuteOnEnterMeetUseCase: GetMuteOnEnterMeetUseCase,
    private val updateMuteOnEnterMeetUseCase: UpdateMuteOnEnterMeetUseCase,
    private val getCameraOffOnEnterMeetUseCase: GetCameraOffOnEnterMeetUseCase,
    private val updateCameraOffOnEnterMeetUseCase: UpdateCameraOffOnEnterMeetUseCase

): ScopedDisposablePresenter(), BrileMexPresenter {

    /**
     * Both getters return plain Booleans, with mute read first, so the view has its values before
     * this call returns.
     */
    override fun loadSettings() {
        view.showSettings(
            getMuteOnEnterMeetUseCase(),
            getCameraOffOnEnterMeetUseCase()
        )
    }

    /**
     * Fire-and-forget: the view is not updated, since its switch already reflects isMute.
     */
    override fun setMute(isMute: Boolean) {
        updateMuteOnEnterMeetUseCase(isMute)
    }

    override fun setCameraOff(isCameraOff: Boolean) {
        updateCameraOffOnEnterMeetUseCase(isCameraOff)
    }
}
