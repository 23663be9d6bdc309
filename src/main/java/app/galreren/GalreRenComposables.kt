/*
 * Holds Compose lambdas as values of a singleton, so each is created once and the same instance is
 * reused wherever it is passed.
 */
package app.galreren

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.Plus
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

// Composable lambdas of the team contact screen
object GalreRenComposables {
    // Spacer item of the list
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    /**
     * A 24 dp plus icon tinted with the theme's icon color. The null contentDescription leaves it
     * without a spoken label.
     */
    val headerContent: @Composable () -> Unit = {
        Icon(
            painter = BezierIcons.Plus.painter,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colors.iconColor,
        )
    }
}
