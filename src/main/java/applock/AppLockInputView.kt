/*
 * Lays out the lock screen input column: a title, a row of dots showing how many digits are
 * entered, and a keypad whose taps go straight to the caller's callbacks. The caller owns the
 * entered input. This composable only reflects inputLength and reports each added digit or
 * deletion.
 */
package applock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.feature.dial.Dial
import app.ui.theme.BezierTheme

@Composable
internal fun AppLockInput(
    title: String,
    showDeleteIcon: Boolean,
    onAddInput: (Dial.Label) -> Unit,
    onDeleteLastInput: () -> Unit,
    inputLength: Int,
    modifier: Modifier = Modifier,
    passwordLength: Int = 4,
) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxSize()
    ) {
        // The spacer and keypad weights sum to 9. After the title and dots are measured, the
        // keypad box gets 5/9 of the leftover height and this top gap gets 2/9.
        Spacer(modifier = Modifier.weight(2f))

        Text(
            text = title,
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.weight(0.5f))

        PasswordDots(filled = inputLength, total = passwordLength)

        Spacer(modifier = Modifier.weight(1.5f))

        Box(
            Modifier.weight(5f),
        ) {
            LockDials(
                showDeleteIcon = showDeleteIcon,
                onClickSingleDial = onAddInput,
                onClickDeleteIcon = onDeleteLastInput,
            )
        }
    }
}
