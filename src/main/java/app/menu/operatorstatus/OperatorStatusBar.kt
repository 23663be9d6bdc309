/*
 * Draws a rounded, bordered list row showing the operator's current status: an icon with an
 * optional dot, the status name, and, for statuses that are not off, a live elapsed-time label,
 * followed by a chevron. OperatorStatusBar picks what to show by matching on the sealed
 * OperatorStatusBarState. It passes the state's updatedAt and an injectable clock down to
 * OperatorStatusDuration. That composable runs a coroutine that recomputes the label until the
 * composable leaves the composition or updatedAt changes.
 */
package app.menu.operatorstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.HorizontalSpacer
import app.icons.ChevronSmallRight
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The clock parameter is passed straight to OperatorStatusDuration, so a fixed clock gives a
 * stable elapsed time.
 */
@Composable
internal fun OperatorStatusBar(
    state: OperatorStatusBarState,
    modifier: Modifier = Modifier,
    clock: () -> Long = { System.currentTimeMillis() },
) {
    // The theme colors are read once here and shared by the background, border, dot, text and
    // chevron tint.
    val colors = BezierTheme.getColorsV3()

    ListItemContainer(
        modifier = modifier
            .background(
                color = colors.background,
                shape = RoundedCornerShape(12.dp),
            )
            .border(
                width = 1.dp,
                color = colors.border,
                shape = RoundedCornerShape(12.dp),
            )
            .addListItemPadding(),
        leading = {
            Box {
                OperatorStatusIcon(
                    state = state.operatorStatusIconState,
                    modifier = Modifier.size(24.dp),
                )
                // Small dot on the icon's top end corner while in the post-call active state
                if (state.isActiveStatePostCallType) {
                    // The offset moves the 6dp dot 4dp right and 2dp up from the TopEnd corner, so
                    // it sits partly outside the 24dp icon.
                    Box(
                        modifier = Modifier
                            .offset(x = 4.dp, y = (-2).dp)
                            .size(6.dp)
                            .background(
                                color = colors.statusDot,
                                shape = CircleShape,
                            )
                            .align(Alignment.TopEnd),
                    )
                }
            }
        },
        center = {
            val statusName = when (state) {
                // HiddenState has no statusTypeName of its own, so it shows a translated default
                // title instead.
                OperatorStatusBarState.HiddenState -> translate(Defaults.operatorStatusBar().hiddenState().title())
                is OperatorStatusBarState.ActiveState -> state.statusTypeName
            }

            Text(
                text = statusName,
                color = colors.text,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        trailing = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only NotOff carries updatedAt, so it is the only state that shows a duration;
                // HiddenState and Off show just the chevron.
                when (state) {
                    is OperatorStatusBarState.ActiveState.NotOff -> {
                        // weight(1f) gives the duration the Row's leftover width, so long text is
                        // ellipsized instead of pushing the chevron out.
                        OperatorStatusDuration(
                            updatedAt = state.updatedAt,
                            modifier = Modifier.weight(1f),
                            clock = clock,
                        )

                        HorizontalSpacer(10.dp)
                    }

                    is OperatorStatusBarState.HiddenState,
                    is OperatorStatusBarState.ActiveState.Off,
                    -> Unit
                }

                Icon(
                    imageVector = (
                        ThemeDefaults.ChevronSmallRight
                    ).imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colors.iconTint,
                )
            }
        }
    )
}

@Composable
private fun OperatorStatusDuration(
    updatedAt: Long,
    modifier: Modifier = Modifier,
    clock: () -> Long = { System.currentTimeMillis() },
    durationFormatter: DurationFormatter = DefaultDurationFormatter,
) {
    val context = LocalContext.current
    // The text starts empty, so nothing shows until the first tick of the loop below.
    var durationText by remember { mutableStateOf("") }

    // Keying on updatedAt disposes and restarts the loop whenever the status timestamp changes, so
    // the count always starts from the new value.
    DisposableEffect(updatedAt) {
        // Refreshes the elapsed time text until the effect is disposed
        val durationJob = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                // The formatter receives elapsed milliseconds, e.g. updatedAt 1000 and clock()
                // 61000 give 60000.
                durationText = durationFormatter.format(clock() - updatedAt, context)
                // About three updates per second keep a seconds-level label from visibly lagging
                // behind the real time.
                delay(333L)
            }
        }
        onDispose {
            // Cancelling here stops the loop at its next delay, so it no longer writes to
            // durationText after the composable leaves.
            durationJob.cancel()
        }
    }

    Text(
        text = durationText,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = BezierTheme.getColorsV3().secondaryText,
            fontSize = 16.sp,
            lineHeight = 24.sp,
        ),
    )
}

/**
 * This is true only for a NotOff whose own flag is set; HiddenState and Off always give false.
 */
internal val OperatorStatusBarState.isActiveStatePostCallType: Boolean
    get() = this is OperatorStatusBarState.ActiveState.NotOff && isActiveStatePostCallType
