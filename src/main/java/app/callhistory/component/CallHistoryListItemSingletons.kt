/*
 * Holds shared composable lambdas for call history list items, each created once as an object
 * property. The first draws the large messenger icon at a size the caller gives, tinted with the
 * theme icon color. The second shows a profile scanning label, a 12dp gap and the messenger label
 * text.
 */
package app.callhistory.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.LargeMessenger
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.localizedString
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

public object CallHistoryListItemSingletons {
    /**
     * The null contentDescription means accessibility services do not announce the icon.
     */
    public val lambda1: @Composable (Dp) -> Unit = { size ->
        Icon(
            painter = ThemeDefaults.LargeMessenger.painter,
            contentDescription = null,
            modifier = Modifier.size(size),
            tint = BezierTheme.getColors().iconColor,
        )
    }

    /**
     * The three children are emitted in order with no container of their own, so the caller's Row
     * or Column decides how they are arranged.
     */
    public val lambda2: @Composable () -> Unit = {
        ProfileScanningLabel(
            state = ProfileScanningState.TypeSelectionItem(null),
        )
        Spacer(
            modifier = Modifier.width(12.dp),
        )
        Text(
            text = localizedString(Defaults.webViewMessengerLabel()),
            color = BezierTheme.getColors().textColor,
            fontSize = 16.sp,
        )
    }
}
