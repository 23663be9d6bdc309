/*
 * Hosts the Compose screen for choosing a holiday date range. The caller assigns timeZone,
 * currentRange and holidayRanges before onCreate, which passes them once to the view model as its
 * initial data. The screen is then drawn in the Bezier theme with a dialog controller provided to
 * it through the composition local, and its finish callback closes the activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector

import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.activity.base.bezierThemeContent
import dialog.DialogController
import dialog.LocalDialogController
import app.holiday2.RensaRa2
import org.joda.time.DateTimeZone
import app.util2.TimeUtils2

class RensaRaSelectActivity : RensaRaSelectActivityBase() {

    private val viewModel: RensaRaSelectViewModel by viewModels()

    var timeZone: DateTimeZone = TimeUtils2.defaultZone
    var currentRange: RensaRa2? = null
    var holidayRanges: ArrayList<RensaRa2> = arrayListOf()

    override fun onCreate(): Boolean {
        viewModel.initialize(
            RensaRaSelectViewModel.InitialData(
                timeZone,
                currentRange,
                holidayRanges,
            )
        )
        bezierThemeContent {
            // remember keeps one controller across recompositions, so dialogs the screen opens
            // through it are not lost.
            val dialogController = remember { DialogController() }
            val content = dialogController.content
            // A null content means no dialog is open.
            if (content != null) {
                content()
            }
            CompositionLocalProvider(LocalDialogController provides dialogController) {
                RensaRaSelectScreen(
                    viewModel = viewModel,
                    onFinish = remember(this) { { finish() } },
                )
            }
        }
        return true
    }

}
