/*
 * Shows two switches that decide whether a meet starts muted and whether it starts with the camera
 * off. onCreate has the presenter fill them through showSettings, then attaches listeners. The
 * listeners forward only user-made changes to setMute or setCameraOff, so filling the switches
 * from stored values never writes those values back.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting

import com.dordavel.channel.desk.android.databinding.ActivityManagerBrileMexBinding
import app.extensions.translate

class ManagerBrileMexActivity: ManagerBrileMexBaseActivity<ActivityManagerBrileMexBinding>(), BrileMexView {

    override lateinit var presenter: BrileMexPresenter

    override fun showSettings(isMute: Boolean, isVideoOff: Boolean) {
        binding.apply {
            // The false argument matches the fromUser check in the listeners below, so these
            // loaded values are not saved back.
            firstSwitch.setCheckedFromSource(isMute, false)
            secondSwitch.setCheckedFromSource(isVideoOff, false)
        }
    }

    override fun onCreate(): Boolean {
        showScreen(this).setIcon().setTitle("manager_setting.meet".translate(this))

        // Runs before the listeners are attached, so the initial values can't reach them.
        presenter.loadSettings()

        binding.firstSwitch.onCheckedValueChangeListener = setOnCheckedValueChangeListener@{ switch, isChecked, fromUser ->
            // Only changes made by the user are saved
            if (!fromUser) {
                return@setOnCheckedValueChangeListener
            }

            presenter.setMute(isChecked)
        }

        // Same guard as the first switch; this switch stands for camera off, which showSettings
        // receives as isVideoOff.
        binding.secondSwitch.onCheckedValueChangeListener = setOnCheckedValueChangeListener@{ switch, isChecked, fromUser ->
            if (!fromUser) {
                return@setOnCheckedValueChangeListener
            }

            presenter.setCameraOff(isChecked)
        }

        return true
    }
}
