/*
 * View contract that receives both meet entry flags in a single call.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting

import base.BaseView2 as BaseView

interface BrileMexView: BaseView {

    fun showSettings(isMute: Boolean, isVideoOff: Boolean)
}
