/*
 * Keeps one private text that defaults to the device_option string resource.
 */
package app.ui.text

import app.res.R

class DeviceOption(
    private val deviceOption: TextRes = TextRes(R.string.device_option)
)
