/*
 * The navigation bar of the main screens and sheets: a leading slot, a title slot and a trailing
 * slot in one row, placed by NavigationBarArrangement (leading at the start, trailing at the end,
 * the title centred as far as the trailing slot lets it).
 */
package feature.main2.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MainNavigationBar(
    modifier: Modifier = Modifier,
    leftContent: @Composable RowScope.() -> Unit = MainNavigationBarSingletons.emptyContentLambda,
    centerContent: @Composable RowScope.() -> Unit = MainNavigationBarSingletons.emptyContentLambda,
    rightContent: @Composable RowScope.() -> Unit = MainNavigationBarSingletons.emptyContentLambda,
) {
    // The arrangement takes exactly three children, so each slot is one row of its own.
    Row(
        modifier = modifier.height(56.dp).padding(horizontal = 8.dp),
        horizontalArrangement = NavigationBarArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, content = leftContent)
        Row(verticalAlignment = Alignment.CenterVertically, content = centerContent)
        Row(verticalAlignment = Alignment.CenterVertically, content = rightContent)
    }
}
