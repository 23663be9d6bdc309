/*
 * Draws the 24 dp search-history icon, tinted with the theme's icon color.
 */
package app.component

import androidx.compose.foundation.layout.size
import app.icons.SearchHistory
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

object RecentSearchedHistoryIconLambda {

    @Composable
    fun render() {
        // The null content description gives the icon no spoken label, and the row's query text
        // carries the meaning.
        Icon(
            BezierIcons.SearchHistory.imageVector,
            null,
            Modifier.size(24.dp),
            tint = BezierTheme.colors.iconTint,
        )
    }
}
