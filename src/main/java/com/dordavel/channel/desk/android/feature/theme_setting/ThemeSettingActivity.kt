/*
 * Lets the user pick a light or dark theme from a two-option control and asks for confirmation in
 * a dialog before storing and applying the choice. currentThemeMode holds the mode last applied,
 * and the control's selected index is always derived from it. Cancelling the dialog redraws the
 * selection from that field. Confirming maps the chosen index to a mode, skips it when nothing
 * changed, then saves it to preferences and hands it to ThemeSwitcher.
 */
package com.dordavel.channel.desk.android.feature.theme_setting

import app.activity.base.BaseNavigationActivity
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.main.MainLauncher
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.IntentBuilder
import app.util2.ThemeSwitcher
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.databinding.ActivityThemeSettingBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.ThemeMode
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences

class ThemeSettingActivity : BaseNavigationActivity<ActivityThemeSettingBinding>() {
    /**
     * Null only until onCreate loads the stored mode. Any value other than Dark, null included,
     * draws as index 0.
     */
    private var currentThemeMode: ThemeMode? = null

    /**
     * i is the index the option control reported with its change event.
     */
    private fun showThemeChangeDialog(activity: ThemeSettingActivity, i: Int) {
        MondrianDialog(activity)
            .setTitleText(Defaults.instance.settings.theme().text().value().resolveString(activity))
            .addAction(MondrianDialog.DialogAction.Cancel) { cancelThemeChange(activity) }
            .addButton(Defaults.instance.common.confirm().resolveString(activity), Button.ButtonType2.Primary, Button.ButtonColor2.Blue) {
                applyThemeChange(activity, i)
            }
            .show()
    }

    private fun cancelThemeChange(activity: ThemeSettingActivity) {
        // Puts the control back on the index of the mode still in effect, which undoes the
        // unconfirmed pick.
        activity.updateOptionSelection()
    }

    private fun applyThemeChange(activity: ThemeSettingActivity, i: Int) {
        // Returns with no side effects when the picked mode equals the current one, for example
        // confirming index 0 while Light is active.
        val themeMode = activity.themeModeFromIndex(i).takeIf { activity.currentThemeMode != it } ?: return
        // The field is updated first, so any later selection redraw matches the new mode.
        activity.applyThemeMode(themeMode)
        ChannelDeskPreferences.setThemeMode(themeMode)
        ThemeSwitcher.apply(activity, themeMode)
        activity.channelId?.let {
            MainLauncher.create(activity)
                .withIntentFlags(IntentBuilder.newTaskClearFlags)
                .withAnimation(Animation.None)
                .start(it)
        }
    }

    private fun updateOptionSelection() {
        binding.optionController.selectedIndex = if (currentThemeMode == ThemeMode.Dark) 1 else 0
    }

    private fun applyThemeMode(value: ThemeMode) {
        this.currentThemeMode = value
        updateOptionSelection()
    }

    private fun themeModeFromIndex(selectedIndex: Int): ThemeMode {
        // Index 1 is Dark. Every other index, including out-of-range values, maps to Light.
        return if (selectedIndex == 1) ThemeMode.Dark else ThemeMode.Light
    }

    override fun onCreate(): Boolean {
        this.showScreen(this).setIcon().setTitle(Defaults.instance.settings.theme().title().resolveString(this))
        // Seeds currentThemeMode and the control from the stored preference before the selection
        // listener is attached.
        applyThemeMode(ChannelDeskPreferences.getThemeMode())
        val activity = this
        binding.optionController.onSelectChangeListener = { i ->
            showThemeChangeDialog(activity, i.toInt())
        }
        return true
    }
}
