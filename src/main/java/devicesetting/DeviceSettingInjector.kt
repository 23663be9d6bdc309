/*
 * DeviceSettingActivity takes no launch extras, so there is nothing to copy from its intent.
 */
package devicesetting

import com.dordavel.channel.desk.android.feature.device_setting.DeviceSettingActivity

class DeviceSettingInjector {
    fun inject(activity: DeviceSettingActivity) {
    }
}
