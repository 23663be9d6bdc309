/*
 * Wraps a Compose date picker in a classic Android view and keeps its selection in sync with
 * currentMilli in both directions. A write to currentMilli updates Compose state, which restarts
 * the first effect and copies the value into the picker. The second effect collects the picker's
 * non-null selections and writes them back to currentMilli. snapshotFlow only emits values that
 * changed, so the round trip settles instead of looping.
 */
package com.dordavel.channel.desk.android.feature.search.compose

import android.content.Context
import android.util.AttributeSet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.AbstractComposeView

import app.component.ChannelDeskCalendar

import kotlinx.coroutines.flow.filterNotNull

import app.ui.theme.BezierTheme

import app.util2.TimeUtils2

class SearchCalendarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attributeSet, defStyleAttr) {

  private val milliState = mutableLongStateOf(TimeUtils2.getNowMillis())

  var currentMilli: Long
    get() = milliState.longValue
    set(value) {
      milliState.longValue = value
    }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    BezierTheme {
      // Years run from 2016 up to the current year.
      val state = rememberDatePickerState(
          yearRange = 2016..TimeUtils2.getNowLocalDateTime().year
      )
      LaunchedEffect(currentMilli) {
        state.selectedDateMillis = currentMilli
      }

      // Push the picked date back into the view's state
      LaunchedEffect(true) {
        snapshotFlow { state.selectedDateMillis }
            .filterNotNull()
            .collect {
              currentMilli = it
            }
      }

      ChannelDeskCalendar(
          state = state,
      )
    }
  }
}
