/*
 * Screen for setting do-not-disturb. onCreate sets the title, wires the remove and custom-time
 * items, then asks the presenter to load. The presenter calls back showDoNotDisturbState and
 * addClearAfterOptions to fill the sections. Option clicks and the custom-time dialog route to
 * presenter.updateDoNotDisturb. The presenter then either finishes the screen or calls
 * finishWithPendingExtra to hand the choice back as an activity result.
 */
package com.dordavel.channel.desk.android.feature.do_not_disturb_setting

import android.content.Intent
import android.view.View
import com.dordavel.channel.desk.android.component.custom.date_time.DateTimeView
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.custom.view.option_item.DescriptionOptionItemView
import com.dordavel.channel.desk.android.databinding.ActivityDoNotDisturbSettingBinding
import com.dordavel.channel.desk.android.enumerate.DoNotDisturbClearAfter
import app.util2.DateFormatType
import app.util2.TimeUtils2
import contract.DoNotDisturbSettingPresenterContract
import contract.DoNotDisturbSettingViewContract
import app.ui.dialog.MondrianDialog
import javax.inject.Inject
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class DoNotDisturbSettingActivity : DoNotDisturbSettingActivityBase<ActivityDoNotDisturbSettingBinding>(), DoNotDisturbSettingViewContract {
    @Inject
    override lateinit var presenter: DoNotDisturbSettingPresenterContract

    /**
     * Read only in onCreate, where it is passed to load, so setOperatorStatusActive must run
     * before onCreate for a true value to take effect.
     */
    private var operatorStatusActive: Boolean = false

    private fun onClearAfterClicked(after: DoNotDisturbClearAfter, view: View) {
        presenter.updateDoNotDisturb(after, null)
    }

    private fun onClearDoNotDisturbClicked(view: View) {
        presenter.removeDoNotDisturb()
    }

    private fun onCustomTimeClicked(view: View) {
        showCustomTimePicker()
    }

    private fun showCustomTimePicker() {
        val context = this
        val dateTimeView = DateTimeView(context)
        // Preselects 90 minutes from now
        dateTimeView.setContent(TimeUtils2.now() + 5400000L)
        dateTimeView.setLimitedDateFromNow(90L)
        MondrianDialog(context)
            .addContent(dateTimeView)
            .addAction(MondrianDialog.DialogAction.Cancel)
            .addButton(resolveString(Defaults.common().confirm(), this), Button.ButtonType2.Primary, Button.ButtonColor2.Blue) {
                // Confirming hands the picker's chosen time to the presenter as a Custom
                // clear-after.
                onCustomTimeSelected(
                    dateTimeView,
                )
            }
            .show()
    }

    private fun onCustomTimeSelected(view: DateTimeView) {
        presenter.updateDoNotDisturb(DoNotDisturbClearAfter.Custom, view.getTimeMillis())
    }

    /**
     * The None option gets no description line; any other option shows its clearAt formatted as an
     * ISO date with optional year. A null input also yields null.
     */
    private fun formatClearAt(doNotDisturbClearAfter: DoNotDisturbClearAfter?): String? {
        val clearAfter =
            if (doNotDisturbClearAfter == DoNotDisturbClearAfter.None) null else doNotDisturbClearAfter
        return if (clearAfter != null) TimeUtils2.format(
            clearAfter.clearAt,
            DateFormatType.IsoOptionalYear
        ) else null
    }

    /**
     * Must be called before onCreate; later calls do not reach the presenter.
     */
    fun setOperatorStatusActive(value: Boolean) {
        this.operatorStatusActive = value
    }

    /**
     * The first section, holding the remove action, is visible only while do-not-disturb is on.
     * The description has three cases. On with no clear time shows the indefinite text. On with a
     * clear time substitutes the formatted time into the scheduled text. Off or unknown (null)
     * shows the inactive text.
     */
    override fun showDoNotDisturbState(doNotDisturb: Boolean?, doNotDisturbClearAt: Long?) {
        binding.firstSectionGroup.visibility = if (doNotDisturb == true) View.VISIBLE else View.GONE
        binding.secondSectionGroup.title = resolveString(
            if (doNotDisturb == true) Defaults.doNotDisturb().setting().status().title().active() else Defaults.doNotDisturb().setting().status().title(),
            this
        )
        binding.secondSectionGroup.description = if (doNotDisturb == true && doNotDisturbClearAt == null) {
            resolveString(Defaults.doNotDisturb().setting().indefinite().description(), this)
        } else if (doNotDisturb == true && doNotDisturbClearAt != null) {
            String.format(
                resolveString(
                    Defaults.doNotDisturb().setting().scheduled().description(),
                    this
                ), TimeUtils2.format(doNotDisturbClearAt, DateFormatType.IsoOptionalYear)
            )
        } else {
            resolveString(Defaults.doNotDisturb().setting().inactive().description(), this)
        }
    }

    /**
     * The result uses code 94 and carries the parcelable under the key
     * EXTRA_DO_NOT_DISTURB_PENDING; the launching screen must read both to apply the choice.
     */
    override fun finishWithPendingExtra(doNotDisturbClearAfter: DoNotDisturbClearAfter, doNotDisturbClearAt: Long?) {
        val resultIntent = Intent()
        val extra = DoNotDisturbPendingExtra(doNotDisturbClearAfter, doNotDisturbClearAt)
        resultIntent.putExtra("EXTRA_DO_NOT_DISTURB_PENDING", extra)
        setResult(94, resultIntent)
        finish()
    }

    override fun showRemovedToast() {
        Toast.show(this)
    }

    /**
     * channelId and managerId come from the base class, and load needs them before any update or
     * remove can run.
     */
    override fun onCreate(): Boolean {
        val navigation = showScreen(this).setIcon()
        navigation.setTitle(resolveString(Defaults.doNotDisturb().setting().title(), this))
        binding.firstActionItem.setOnClickListener { view -> onClearDoNotDisturbClicked(view) }
        binding.secondActionItem.setOnClickListener { view -> onCustomTimeClicked(view) }
        presenter.load(channelId, managerId, operatorStatusActive)
        return true
    }

    /**
     * Custom is left out because it has its own item that opens the time picker. Every other
     * option is appended to the second section group in enum order, after any views already there.
     */
    override fun addClearAfterOptions() {
        val allOptions = DoNotDisturbClearAfter.entries
        val filteredOptions = ArrayList<DoNotDisturbClearAfter>()
        allOptions.forEach { after ->
            if (after != DoNotDisturbClearAfter.Custom) filteredOptions.add(after)
        }
        filteredOptions.forEach { after ->
            val sectionGroup: SectionGroup = binding.secondSectionGroup
            val innerView = DescriptionOptionItemView(this)
            innerView.description = formatClearAt(after)
            innerView.title = after.translation
            innerView.setOnClickListener { view -> onClearAfterClicked(after, view) }
            sectionGroup.addView(innerView)
        }
    }
}
