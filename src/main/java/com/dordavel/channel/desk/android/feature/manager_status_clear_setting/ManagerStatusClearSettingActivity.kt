/*
 * Lets the user choose when a status is cleared, either from a list of preset StatusClearAfter
 * entries or from a custom date and time, and returns that choice to the caller. The caller must
 * set defaultStatusClearAfter before onCreate runs, because it is lateinit. It may also set
 * initialCustomClearAt and shouldOpenCustomPicker. onCreate builds the option rows, shows the
 * starting choice through updateSelection, and wires the listeners. Picking a preset, or
 * confirming the date dialog, goes through finishWithResult, which returns the choice and closes
 * the screen.
 */
package com.dordavel.channel.desk.android.feature.manager_status_clear_setting

import android.content.Intent
import app.activity.base.PushBusFragment
import app.ui.dialog.MondrianDialog
import app.ui.dialog.MondrianDialog.DialogAction
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.DateFormatType
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.component.custom.date_time.DateTimeView
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.custom.view.navigation.CHNavigation
import com.dordavel.channel.desk.android.custom.view.option_item.DescriptionOptionItemView
import com.dordavel.channel.desk.android.databinding.ActivityManagerStatusClearSettingBinding
import com.dordavel.channel.desk.android.enumerate.StatusClearAfter

class ManagerStatusClearSettingActivity :
    PushBusFragment<ActivityManagerStatusClearSettingBinding>() {
    lateinit var defaultStatusClearAfter: StatusClearAfter
    var initialCustomClearAt: Long? = null
    var shouldOpenCustomPicker: Boolean = false

    private var selectedStatusClearAfter: StatusClearAfter? = null
        set(value) {
            field = value
            // Custom has no row in the preset list, so Custom or null clears the highlight with
            // -1.
            binding.optionItemController.selectedIndex = value?.takeIf { it != StatusClearAfter.Custom }?.index ?: -1
        }

    private var customClearAt: Long? = null
        set(value) {
            field = value
            if (value != null) {
                // The custom row shows the chosen time as its description, and null clears it.
                binding.descriptionOptionItem.description = TimeUtils2.format(value, DateFormatType.IsoOptionalYear)
            } else {
                binding.descriptionOptionItem.description = null
            }
        }

    override fun onCreate(): Boolean {
        showScreen(this).setIcon()
            .setTitle(resolveString(Defaults.managerStatus().clearSetting().title(), this))
        // Custom is left out because list positions are turned back into entries by
        // StatusClearAfter.fromIndex, so the order of these rows is what maps a position to an
        // entry.
        val statusClearAfterList =
            StatusClearAfter.entries.filter { it != StatusClearAfter.Custom }
        statusClearAfterList.forEach { clearAfter ->
            binding.optionItemController.addView(
                DescriptionOptionItemView(this).apply {
                    title = clearAfter.translation
                    // Entries with a null clearAt get a row with no description.
                    description = clearAfter.clearAt?.let {
                        TimeUtils2.format(
                            it,
                            DateFormatType.IsoOptionalYear
                        )
                    }
                }
            )
        }
        // If the default is Custom but no time was given, the seed is now plus 5,400,000 ms. That
        // is 5,400,000 / 60,000 = 90 minutes.
        updateSelection(
            statusClearAfter = defaultStatusClearAfter,
            customClearAt = if (defaultStatusClearAfter == StatusClearAfter.Custom && initialCustomClearAt == null) {
                // 90 minutes from now
                TimeUtils2.now() + 5400000L
            } else {
                initialCustomClearAt
            }
        )
        binding.optionItemController.onSelectChangeListener = {
            val after = StatusClearAfter.fromIndex(it)
            // Picking a preset finishes the screen at once, with no custom time.
            finishWithResult(after, null)
        }
        // Tapping the custom row opens the picker at the stored custom time, or 90 minutes ahead
        // if there is none.
        binding.descriptionOptionItem.setOnClickListener { showCustomDatePicker(isCustomClearAfter = false) }
        if (shouldOpenCustomPicker) {
            // When the caller asks for it, the picker opens at once and is always seeded 90
            // minutes ahead.
            showCustomDatePicker(isCustomClearAfter = true)
        }
        return true
    }

    private fun showCustomDatePicker(isCustomClearAfter: Boolean) {
        val dateTimeView = DateTimeView(this)
        val currentClearAt = customClearAt
        dateTimeView.setContent(
            when {
                // 90 minutes from now
                isCustomClearAfter || currentClearAt == null -> TimeUtils2.now() + 5400000L
                else -> currentClearAt
            }
        )
        dateTimeView.setLimitedDateFromNow(90L)
        MondrianDialog(this)
            .addContent(dateTimeView)
            .addAction(type = DialogAction.Cancel)
            .addButton(
                buttonText = resolveString(Defaults.button().confirm(), this),
                buttonType = Button.ButtonType2.Primary,
                buttonColor = Button.ButtonColor2.Blue
            ) {
                // Only the confirm button returns a result. Cancel just closes the dialog and
                // leaves the earlier selection in place.
                finishWithResult(StatusClearAfter.Custom, dateTimeView.getTimeMillis())
            }
            .show()
    }

    private fun finishWithResult(after: StatusClearAfter, customClearAt: Long?) {
        // Both extras are always put, and the custom time is null for preset choices.
        setResult(
            68,
            Intent()
                .putExtra("STATUS_CLEAR_AFTER_INTENT_KEY", after)
                .putExtra("STATUS_CUSTOM_CLEAR_AT_INTENT_KEY", customClearAt)
        )
        finish()
    }

    private fun updateSelection(statusClearAfter: StatusClearAfter, customClearAt: Long?) {
        when (statusClearAfter) {
            StatusClearAfter.Custom -> {
                // For Custom, the custom row is checked and no preset is highlighted. Other
                // entries do the reverse.
                this.customClearAt = customClearAt
                binding.optionItemController.selectedIndex = -1
                binding.descriptionOptionItem.setChecked(true)
            }

            else -> {
                this.customClearAt = null
                binding.optionItemController.selectedIndex = statusClearAfter.index
                binding.descriptionOptionItem.setChecked(false)
            }
        }
        // The setter applies selectedIndex again with the same value, so assigning the field last
        // keeps it consistent with the view.
        selectedStatusClearAfter = statusClearAfter
    }
}
