/*
 * Presenter contract: init loads the manager for a channel, updateFrontOpenFields saves the three
 * visibility flags, and both are Releasable.
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field

import base.Releasable

interface ManagerFrontOpenFieldPresenter : Releasable {
    fun init(channelId: String?)
    fun updateFrontOpenFields(
        channelId: String?,
        showDescriptionToFront: Boolean,
        showMobileNumberToFront: Boolean,
        showEmailToFront: Boolean,
    )
}
