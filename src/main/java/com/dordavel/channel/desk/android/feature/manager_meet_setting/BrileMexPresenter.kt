/*
 * Presenter contract for the meet entry settings: load both flags together, then write each flag
 * on its own.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting

import base.Releasable

interface BrileMexPresenter: Releasable {

    fun loadSettings()

    fun setMute(isMute: Boolean)

    fun setCameraOff(isCameraOff: Boolean)
}
