/*
 * Keeps one private text that defaults to the device_option string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class DeviceOption(
    private val deviceOption: TextRes = TextRes(R.string.device_option)
)
