/*
 * Lets the user pick a set of weekdays and a from/to time pair, starting from the values in
 * navigationState, and returns them to the caller as an activity result. onCreate seeds both
 * times, adds one option row per DayOfWeek entry, restores the stored selection and wires the
 * listeners. Every change to days or times goes through the companion handlers, which update
 * fromTime/toTime and then re-evaluate the Done action through updateDoneButton. Done checks that
 * the start is before the end and packs the key, the JSON-encoded days and both times into the
 * result intent. The info row instead finishes with code 64 and only the key.
 */
package com.dordavel.channel.desk.android.feature.time_ranges_selector

import android.content.Intent
import android.view.View
import timerange.selector.TimeRangesSelectorArguments
import app.activity.base.BaseNavigationActivity
import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast.ResourceIcon
import com.dordavel.channel.desk.android.custom.view.option_item.IconOptionItemView
import com.dordavel.channel.desk.android.databinding.ActivityTimeRangeSelectorBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.enumerate.dayOfWeekTranslation
import app.extensions.toArrayList
import io.channel.desk.android.domain.enumerate.DayOfWeek
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.builtins.ListSerializer
import picker.TimePickerDialog
import app.resources.ResourceIdsB
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.TimeUtils2

class TimeRangesSelectorActivity : BaseNavigationActivity<ActivityTimeRangeSelectorBinding>() {

    /**
     * The handlers take the activity as a parameter, so each listener in onCreate passes `this`;
     * the handlers keep no state of their own.
     */
    companion object {
        /**
         * The indices are ignored because updateDoneButton reads the selection from
         * optionController again.
         */
        private fun onDaysSelectionChanged(activity: TimeRangesSelectorActivity, indices: List<Int>) {
            activity.updateDoneButton()
        }

        private fun onFromTimeClicked(activity: TimeRangesSelectorActivity, view: View) {
            // The picker opens at the current value, and the chosen time goes to
            // onFromTimeSelected, which stores it, refreshes the label and checks Done again.
            TimePickerDialog(activity).showAt(activity.fromTime) { time ->
                onFromTimeSelected(activity, time)
            }
        }

        private fun onFromTimeSelected(activity: TimeRangesSelectorActivity, time: Int) {
            activity.setFromTime(time)
            activity.updateDoneButton()
        }

        private fun onToTimeClicked(activity: TimeRangesSelectorActivity, view: View) {
            TimePickerDialog(activity).showAt(activity.toTime) { time ->
                onToTimeSelected(activity, time)
            }
        }

        private fun onToTimeSelected(activity: TimeRangesSelectorActivity, time: Int) {
            activity.setToTime(time)
            activity.updateDoneButton()
        }

        /**
         * This click does nothing while the key is null; otherwise it finishes with code 64 and
         * passes only the key.
         */
        private fun onInfoClicked(activity: TimeRangesSelectorActivity, view: View) {
            activity.navigationState.key?.let { key ->
                activity.finishWithResult(
                    resultCode = 64,
                    resultValue = key,
                    animation = Animation.Slide,
                )
            }
        }
    }

    /**
     * updateDoneButton treats a null key as a new range, so for a new range Done is enabled by any
     * non-empty day selection.
     */
    override val navigationState2 get() = navigationState
    val navigationState = TimeRangesSelectorArguments()

    /**
     * These values are overwritten in onCreate before any handler can run, so the initial 0 is
     * never shown or returned.
     */
    private var fromTime = 0

    private var toTime = 0

    // Done is enabled only when some day is selected and the range differs from the original one or is new
    private fun updateDoneButton() {
        var condition = false
        // fromIndex drops indices that do not map to a day. The set comparison ignores order, so
        // selecting the stored days in any order counts as unchanged.
        val selectedItems = binding.optionController.selectedIndices.mapNotNull { DayOfWeek.fromIndex(it) }.toSet()
        if (selectedItems.isNotEmpty()) {
            // Example: when editing with the same days and to changed from 1080 to 1020, isUpdated
            // is true; setting it back to 1080 disables Done again. A null dayOfWeeks, from or to
            // always compares as changed.
            val isUpdated = selectedItems != navigationState.dayOfWeeks
                    || fromTime != navigationState.from
                    || toTime != navigationState.to
                    || navigationState.key == null
            condition = isUpdated
        }
        // Done is never hidden; it is only switched between Visible and Disabled. This check does
        // not compare from with to, because onAction handles that.
        navigationView.updateStateByFlag(
            actionType = ActionType.Done,
            flag = condition,
            trueState = State.Visible,
            falseState = State.Disabled,
        )
    }

    /**
     * The field and the label change together, so the shown description always matches the value
     * that Done returns.
     */
    private fun setFromTime(time: Int) {
        fromTime = time
        bindTimeDescription(binding.optionItem2, time)
    }

    private fun setToTime(time: Int) {
        toTime = time
        bindTimeDescription(binding.optionItem3, time)
    }

    private fun bindTimeDescription(itemView: IconActionItemView, time: Int) {
        itemView.description = TimeUtils2.formatMinutesOfDay(time)
    }

    override fun onCreate(): Boolean {
        val title = if (navigationState.isEdit) {
            Defaults.timeRangesSelector().editTitle()
        } else {
            Defaults.timeRangesSelector().createTitle()
        }
        val titleText = resolveString(title, this)
        val navigation = showScreen(this)
        // Done starts Disabled, and the updateDoneButton call at the end of onCreate sets its real
        // state once times and days are restored.
        navigation.setIcon()
            .setTitle(titleText)
            .addActionWithText(ActionType.Done, State.Disabled, resolveString(Defaults.common().done(), this))

        // Time
        setFromTime(navigationState.from ?: 540)
        // When a stored time is missing, the fallback differs from the null in navigationState, so
        // picking one day is already enough to enable Done.
        setToTime(navigationState.to ?: 1080)

        // Days
        DayOfWeek.entries.forEach { dayOfWeek ->
            binding.optionController.addView(
                IconOptionItemView(this@TimeRangesSelectorActivity).apply {
                    text = dayOfWeek.dayOfWeekTranslation
                },
            )
        }

        // If restoring the selection fires this listener, it only runs updateDoneButton; the
        // explicit call at the end covers the case where it does not fire.
        binding.optionController.onSelectChangeListener = { selectedIds ->
            onDaysSelectionChanged(this, selectedIds)
        }
        binding.optionController.selectedIndices = (
            (navigationState.dayOfWeeks?.map { it.index } ?: emptyList()).toArrayList()
        )

        binding.optionItem2.setOnClickListener { view ->
            onFromTimeClicked(this, view)
        }

        binding.optionItem3.setOnClickListener { view ->
            onToTimeClicked(this, view)
        }

        // The section that holds optionItem1 is shown only when navigationState allows deletion.
        binding.sectionGroup.visibility = if (navigationState.isDeletable) View.VISIBLE else View.GONE
        binding.optionItem1.setOnClickListener { view -> onInfoClicked(this, view) }

        updateDoneButton()
        return true
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        when (actionType) {
            ActionType.Done -> {
                // Equal times are rejected along with reversed ones: from 540 to 540 shows the
                // invalid-range toast and keeps the activity open.
                if (fromTime < toTime) {
                    setResult(
                        63,
                        Intent().apply {
                            // This key may be null when the range is new.
                            putExtra("key", navigationState.key)
                            // If encoding throws, runCatching turns the error into null and an
                            // empty string is sent instead.
                            putExtra(
                                "EXTRA_DAY_OF_WEEKS",
                                binding.optionController.selectedIndices.mapNotNull { DayOfWeek.fromIndex(it) }.let { item ->
                                    runCatching { channelJson.encodeToString(ListSerializer(DayOfWeek.serializer()), item) }.getOrNull()
                                } ?: "",
                            )
                            putExtra("EXTRA_FROM", fromTime)
                            putExtra("EXTRA_TO", toTime)
                        },
                    )
                    finish()
                } else {
                    Toast.show(
                        this,
                        resolveString(Defaults.timeRangesSelector().error().invalidTimeRange(), this),
                        ResourceIcon(ResourceIdsB.idBlockLowerG1),
                    )
                }
            }

            else -> Unit
        }
    }
}
