/*
 * Draws the holiday range editor: the start and end dates, each opening a date picker, a save
 * button that submits the range and, when an existing range is being edited, a delete button. It
 * carries out the view model's effects: an error toast, the date picker in the channel's time
 * zone, and the finish that hands the updated ranges back to the caller with result code 76 under
 * EXTRA_HOLIDAY_RANGE. The back button closes the screen without a result.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector

import android.app.DatePickerDialog
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.button.GlobalNavigation
import app.extensions.findActivity
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectAction.DateType
import org.joda.time.LocalDate

/**
 * Renders the editor from the view model's load state and turns each effect it emits into a toast,
 * a date picker or a finish with a result.
 */
@Composable
fun RensaRaSelectScreen(
    viewModel: RensaRaSelectViewModel,
    onFinish: () -> Unit,
) {
    val context = LocalContext.current
    // Only an IdleState carries the editor's UI state; any other load state leaves the screen with
    // just its navigation bar.
    val loadState by viewModel.state.collectAsState()

    // Keyed on Unit, so one collector starts when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.events.collect { effect ->
            when (effect) {
                is RensaRaSelectEffect.ShowErrorToast ->
                    Toast.show(context, resolveString(effect.messageKey, context))

                is RensaRaSelectEffect.ShowDatePickerDialog -> {
                    // The picker opens on the date the effect carries, so it starts on the current
                    // start or end date.
                    val date = effect.localDate
                    // The picker counts months from 0, LocalDate from 1.
                    DatePickerDialog(
                        context,
                        { _, year, month, dayOfMonth ->
                            val millis = LocalDate(year, month + 1, dayOfMonth)
                                .toDateTimeAtStartOfDay(effect.channelTimeZone)
                                .millis
                            // The effect's date type is passed back so the view model knows which
                            // end changed. For example, the fifth of March arrives from the picker
                            // as month 2, becomes LocalDate month 3, and is then turned into the
                            // epoch millis of midnight in the channel's zone.
                            viewModel.handleEvent(RensaRaSelectAction.OnDateSelect(effect.dateType, millis))
                        },
                        date.year,
                        date.monthOfYear - 1,
                        date.dayOfMonth,
                    ).show()
                }

                is RensaRaSelectEffect.FinishWithUpdatedRensaRa -> {
                    // If no activity is found, no result is set, but onFinish still runs. The list
                    // is copied into an ArrayList because the intent extra takes that type.
                    context.findActivity()?.setResult(
                        76,
                        Intent().putParcelableArrayListExtra("EXTRA_HOLIDAY_RANGE", ArrayList(effect.updatedHolidayRanges)),
                    )
                    // Called after setResult so the result is in place before the screen closes.
                    onFinish()
                }
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Drawn in every load state, so back stays usable while loading.
        GlobalNavigation(
            onBackClick = onFinish,
            title = { RensaRaSelectComposables.titleText() },
        )
        // return@Column leaves only the outer column's lambda, which stops the editor body from
        // drawing until the state is idle.
        val state = (loadState as? IdleState<RensaRaSelectUiState>)?.value ?: return@Column
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            RensaRaSelectComposables.subtitleText()
            // Each row asks the view model to open the picker for its end; the answer comes back
            // as a ShowDatePickerDialog effect.
            DateRow(state.startDate) {
                viewModel.handleEvent(RensaRaSelectAction.OnSelectDateClick(DateType.Start))
            }
            DateRow(state.endDate) {
                viewModel.handleEvent(RensaRaSelectAction.OnSelectDateClick(DateType.End))
            }
            RensaRaSelectComposables.helperText()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // The extra button appears only when state.hasUpdateTarget is true.
                if (state.hasUpdateTarget) {
                    TextButton(onClick = { viewModel.handleEvent(RensaRaSelectAction.OnConfirmClick) }) {
                        Text(Defaults.actions.delete.translate())
                    }
                }
                // Stays disabled while state.canSubmit() is false.
                TextButton(
                    onClick = { viewModel.handleEvent(RensaRaSelectAction.OnCloseClick) },
                    enabled = state.canSubmit(),
                ) {
                    Text(Defaults.action.save.translate())
                }
            }
        }
    }
}

@Composable
private fun DateRow(date: LocalDate, onClick: () -> Unit) {
    // The pattern pads month and day to two digits, so the fifth of March shows as <year>.03.05.
    // The padding comes after clickable, so the touch area includes it.
    Text(
        text = date.toString("yyyy.MM.dd"),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
    )
}
