/*
 * Exposes the device contact visibility setting and lets the screen change it through the update
 * use case.
 */
package com.dordavel.channel.desk.android.feature.contact_setting

import androidx.lifecycle.ViewModel
import app.callsetting.GetPreferenceFlowUseCase as GetDeviceContactShowUseCase
import usecase.UpdateDeviceContactShowUseCase

class ContactSettingViewModel(
    getDeviceContactShowUseCase: GetDeviceContactShowUseCase,
    private val updateDeviceContactShowUseCase: UpdateDeviceContactShowUseCase
) : ViewModel() {
    val deviceContactShow = getDeviceContactShowUseCase.getPreferenceFlow()

    /**
     * Both toggles pass a fixed flag to the same use case and keep no state of their own.
     */
    fun showDeviceContact() {
        updateDeviceContactShowUseCase(true)
    }

    fun hideDeviceContact() {
        updateDeviceContactShowUseCase(false)
    }
}
