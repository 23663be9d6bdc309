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
            Dial.Label(text = "1", onClick = onClick),
            Dial.Label(text = "2", onClick = onClick),
            Dial.Label(text = "3", onClick = onClick),
            Dial.Label(text = "4", onClick = onClick),
            Dial.Label(text = "5", onClick = onClick),
            Dial.Label(text = "6", onClick = onClick),
            Dial.Label(text = "7", onClick = onClick),
            Dial.Label(text = "8", onClick = onClick),
            Dial.Label(text = "9", onClick = onClick),
            Dial.None,
            Dial.Label(text = "0", onClick = onClick),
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
                columns = columns,
                content = {
                    dials.forEach { dial ->
                        DialButton(dial)
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
