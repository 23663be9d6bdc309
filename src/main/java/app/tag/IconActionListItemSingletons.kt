/*
 * Holds composable lambdas created once, so callers such as IconActionListItem can pass one shared
 * instance as a default.
 */
package app.tag

import androidx.compose.runtime.Composable
import io.channel.bezier.component.Badge
import io.channel.bezier.component.Badge.Color as BadgeColor

internal object IconActionListItemSingletons {

    /**
     * Draws nothing; it is the default badge for an item without one.
     */
    val emptyContentLambda: @Composable () -> Unit = {}

    private val blueBadgeLambda: @Composable () -> Unit = {
        Badge(
            text = "한국인",
            style = BadgeColor.Blue,
        )
    }

    private val cobaltBadgeLambda: @Composable () -> Unit = {
        Badge(
            text = "독일어",
            style = BadgeColor.Cobalt,
        )
    }
}
