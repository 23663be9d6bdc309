/*
 * Builds twelve keypad entries and hands them to DialLayout as DialButtons: digits 1 to 9, a
 * blank, 0, and then either a delete key or a second blank. Digit taps reach onClickSingleDial
 * with the tapped Dial.Label. The delete key calls onClickDeleteIcon and does nothing on a long
 * press.
 */
package applock

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dordavel.channel.desk.android.feature.dial.Dial
import com.dordavel.channel.desk.android.feature.dial.DialButton
import com.dordavel.channel.desk.android.feature.dial.DialLayout
import app.icons.getArrowLeftIcon
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun LockDials(
    showDeleteIcon: Boolean,
    onClickSingleDial: (Dial.Label) -> Unit,
    onClickDeleteIcon: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This list is built once, on first composition, because remember has no keys. The shared
    // onClick keeps the onClickSingleDial that was passed at that time.
    val numberDials: List<Dial> = remember {
        val onClick: (Dial) -> Unit = { dial ->
            if (dial is Dial.Label) {
                onClickSingleDial.invoke(dial)
            }
        }
        // This order fixes the keypad sequence: 1 to 9, a blank, then 0. The twelfth entry is
        // added in the list below.
        listOf(
            Dial.Label(content = "1", onClickAction = onClick),
            Dial.Label(content = "2", onClickAction = onClick),
            Dial.Label(content = "3", onClickAction = onClick),
            Dial.Label(content = "4", onClickAction = onClick),
            Dial.Label(content = "5", onClickAction = onClick),
            Dial.Label(content = "6", onClickAction = onClick),
            Dial.Label(content = "7", onClickAction = onClick),
            Dial.Label(content = "8", onClickAction = onClick),
            Dial.Label(content = "9", onClickAction = onClick),
            Dial.None,
            Dial.Label(content = "0", onClickAction = onClick),
        )
    }

    // This list is rebuilt on each composition, so the final slot follows the current
    // showDeleteIcon.
    val dials: List<Dial> = buildList {
        addAll(numberDials)
        if (showDeleteIcon) {
            add(
                Dial.Icon(
                    imageVector = ThemeDefaults.getArrowLeftIcon().imageVector,
                    tintColor = { BezierTheme.colorsV3.textPrimary },
                    onClickAction = { onClickDeleteIcon.invoke() },
                    onLongClickAction = {}
                )
            )
        } else {
            // A blank takes the delete key's place, so the list has twelve entries either way.
            add(Dial.None)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f),
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            val columns = constraints.maxWidth

            DialLayout(
                width = columns,
                dials = {
                    dials.forEach { dial ->
                        DialButton(dial)
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
