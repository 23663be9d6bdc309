/*
 * The expected response delay picker drawn over the settings screen: one row per delay, the
 * current one checked. A tap on a row reports that delay; a tap on the dimmed area around the rows
 * reports a close. The caller keeps the selection and decides when the picker goes away.
 */
package selector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.icons.Check
import app.bezier.component.SectionGroup
import app.bezier.component.addListItemPadding
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay

/**
 * Holds no selection of its own: the checked row follows expectedResponseDelay, and a tap only
 * reports the delay, so the check moves once the caller passes the new value back in.
 */
@Composable
fun ExpectedResponseDelaySelector(
    expectedResponseDelay: ExpectedResponseDelay,
    onExpectedResponseChange: (ExpectedResponseDelay) -> Unit,
    onCloseClick: () -> Unit,
) {
    // The scrim fills the whole screen and its click closes the picker, while BottomCenter places
    // the rows at the bottom edge over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BezierTheme.colors.scrim)
            .clickable(onClick = onCloseClick),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The group's own background keeps the scrim colour from showing through behind the rows.
        SectionGroup(modifier = Modifier.background(BezierTheme.colors.background)) {
            Column {
                // Rows follow the declaration order of ExpectedResponseDelay.entries, so
                // reordering the enum reorders the picker.
                ExpectedResponseDelay.entries.forEach { delay ->
                    ListItemContainer(
                        Modifier.clickable { onExpectedResponseChange(delay) }.addListItemPadding(),
                        content = {
                            Text(
                                text = when (delay) {
                                    // The when is used as a value and must cover every entry, so a
                                    // new ExpectedResponseDelay fails to compile until it gets a
                                    // label here.
                                    ExpectedResponseDelay.Instant -> translate(Defaults.expectedResponseDelay.instant)
                                    ExpectedResponseDelay.Normal -> translate(Defaults.expectedResponseDelay.normal)
                                    ExpectedResponseDelay.Delayed -> translate(Defaults.expectedResponseDelay.delayed)
                                },
                                color = BezierTheme.colors.textPrimary,
                                fontSize = 16.sp,
                            )
                        },
                        trailing = {
                            if (delay == expectedResponseDelay) {
                                // Only the row equal to the current delay gets the check; with
                                // Normal current, the Instant and Delayed rows have an empty
                                // trailing slot.
                                Icon(
                                    imageVector = ThemeDefaults.Check.imageVector,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    tint = BezierTheme.colors.iconAccent,
                                )
                            }
                        },
                    )
                }
            }
        }
    }
}
