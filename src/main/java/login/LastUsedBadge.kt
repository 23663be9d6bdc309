/*
 * The small "last used" label the sign-in screen pins to the button of the sign-in method used
 * last on this device.
 */
package login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
fun LastUsedBadge(modifier: Modifier = Modifier) {
    Text(
        text = translate("signIn.lastUsed"),
        modifier = modifier
            .background(BezierTheme.colors.blue, RoundedCornerShape(8.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
    )
}
