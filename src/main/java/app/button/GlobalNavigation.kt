/*
 * The screens' top navigation bar: a back area, a title slot run in GlobalNavigationScope, and
 * the action buttons that actions declares, drawn by renderNavigation.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GlobalNavigation(
    modifier: Modifier = Modifier,
    properties: GlobalNavigationProperties = GlobalNavigationProperties(),
    onBackClick: () -> Unit = {},
    title: (@Composable GlobalNavigationScope.() -> Unit)? = null,
    actions: GlobalNavigationActionBuilder.() -> Unit = {},
) {
    renderNavigation(
        modifier = modifier,
        properties = properties,
        onBackClick = onBackClick,
        content = title?.let { titleContent -> { GlobalNavigationScopeInstance.titleContent() } },
        configure = actions,
    )
}
