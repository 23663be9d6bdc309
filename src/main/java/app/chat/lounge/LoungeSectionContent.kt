/*
 * Draws two small tertiary icon buttons side by side, 4dp apart, and turns each tap into a
 * coroutine launched in the injected scope. The left button runs PrimarySectionActionJob and the
 * right runs SecondarySectionActionJob, both built from the view model and context held by this
 * class. No state is kept between taps, so every tap builds a fresh job object.
 */
package app.chat.lounge

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dordavel.channel.desk.android.R
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2 as buttonWithIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme.AppIcons
import app.icons.section

class LoungeSectionContent(
    private val scope: CoroutineScope,
    private val viewModel: UserChatsLoungeViewModel,
    private val context: Context
) {
    @Composable
    fun renderSectionLabel(rowScope: RowScope) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Takes its icon from an AppIcons vector wrapped by rememberVectorPainter, while the
            // right button loads a drawable resource instead.
            buttonWithIcons(
                size = ButtonSize.S,
                type = ButtonType2.Tertiary,
                color = ButtonColor2.MonochromeLight,
                onClick = { launchLoungeJob(scope, viewModel, context) },
                icon = rememberVectorPainter(AppIcons.section.action)
            )
            buttonWithIcons(
                size = ButtonSize.S,
                type = ButtonType2.Tertiary,
                color = ButtonColor2.MonochromeLight,
                onClick = { launchSecondaryJob(scope, viewModel, context) },
                icon = painterResource(R.drawable.ic_section_action)
            )
        }
    }

    private fun launchLoungeJob(
        scope: CoroutineScope,
        viewModel: UserChatsLoungeViewModel,
        context: Context
    ) {
        // run makes scope the receiver, so launch is scope.launch: the job is cancelled along with
        // that scope, and the click handler returns at once instead of waiting for the job.
        scope.run {
            launch { PrimarySectionActionJob(viewModel, context).invokeSuspend() }
        }
    }

    private fun launchSecondaryJob(
        scope: CoroutineScope,
        viewModel: UserChatsLoungeViewModel,
        context: Context
    ) {
        scope.run {
            launch { SecondarySectionActionJob(viewModel, context).invokeSuspend() }
        }
    }
}
