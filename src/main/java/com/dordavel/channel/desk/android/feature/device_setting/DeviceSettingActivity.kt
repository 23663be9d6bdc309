/*
 * Settings screen with one toggle backed by the device setting in ChannelDeskPreferences. onCreate
 * shows the stored value first and only then registers the listener, so each later toggle writes
 * straight back to preferences.
 */
package com.dordavel.channel.desk.android.feature.device_setting

import com.dordavel.channel.desk.android.databinding.ActivityDeviceSettingBinding
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import base.BaseSettingActivity

class DeviceSettingActivity: BaseSettingActivity<ActivityDeviceSettingBinding>() {
    override fun onCreate(): Boolean {
        navigation.setIcon().setTitle(translate(Defaults.deviceSetting().toolbar().text(), this))
        // ui update
        binding.toggleSwitch.setChecked(ChannelDeskPreferences.observeMuted().value)
        binding.toggleSwitch.onCheckedChangeListener = { isOn: Boolean ->
            saveDeviceSetting(isOn)
        }
        return true
    }

    // 설정값을 저장하는 함수
    private fun saveDeviceSetting(isOn: Boolean) {
        ChannelDeskPreferences.setPushPreviewEnabled(isOn)
    }

}
