/*
 * The new call floating button's icon: the filled call icon at 24dp.
 */
package app.usercall

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.CallFilled
import app.ui.theme.ThemeDefaults

@Composable
internal fun NewCallButtonIcon() {
    Icon(
        ThemeDefaults.CallFilled.imageVector,
        null,
        Modifier.size(24.dp),
    )
}
