/*
 * Shows the Material 3 DatePicker recolored with the app theme, with title, headline and mode
 * toggle hidden so only the calendar grid remains. A caller that needs the picked date passes its
 * own DatePickerState. The default state is remembered inside this call and is out of the caller's
 * reach.
 */
package app.component

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import app.ui.theme.BezierTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable fun ChannelDeskCalendar(
  state: DatePickerState = rememberDatePickerState()
) {
  DatePicker(
    state = state,
    colors = DatePickerDefaults.colors().copy(
      containerColor = BezierTheme.colorsV3.backgroundPrimary,
      weekdayContentColor = BezierTheme.colorsV3.textPrimary,
      yearContentColor = BezierTheme.colorsV3.textPrimary,
      currentYearContentColor = BezierTheme.colorsV3.textPrimary,
      selectedYearContentColor = BezierTheme.colorsV3.backgroundPrimary,
      selectedYearContainerColor = BezierTheme.colorsV3.accent,
      dayContentColor = BezierTheme.colorsV3.textPrimary,
      selectedDayContentColor = BezierTheme.colorsV3.backgroundPrimary,
      selectedDayContainerColor = BezierTheme.colorsV3.accent,
      todayContentColor = BezierTheme.colorsV3.textPrimary,
      todayDateBorderColor = BezierTheme.colorsV3.accent,
      navigationContentColor = BezierTheme.colorsV3.textPrimary
    ),
    title = null,
    headline = null,
    showModeToggle = false
  )
}
