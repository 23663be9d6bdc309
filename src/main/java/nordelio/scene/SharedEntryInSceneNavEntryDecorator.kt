/*
 * Wraps each navigation entry's content in a shared-element container when it is drawn inside a
 * scene supplied through LocalSharedEntryScope, so the same entry can animate from one scene to
 * another. The decorator class only forwards to decorateEntry, which reads the hosting scene and
 * the animated content scope during composition. Entries outside any scene, or inside a
 * NonSharedScene, are drawn without wrapping.
 */
package nordelio.scene

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.ui.LocalNavAnimatedContentScope

class SharedEntryInSceneNavEntryDecorator<T : Any>(
    sharedTransitionScope: SharedTransitionScope,
) : NavEntryDecorator<T>(
    decorate = { entry ->
        decorateEntry(sharedTransitionScope, entry)
    },
)

@Composable
private fun decorateEntry(sharedTransitionScope: SharedTransitionScope, entry: NavEntry<*>) {
    val containerScreen = LocalSharedEntryScope.current
    // Entries are only shared between scenes that are not excluded from sharing
    val isInSharedEntry = containerScreen != null && containerScreen !is NonSharedScene<*>

    if (isInSharedEntry) {
        val entryScope = LocalNavAnimatedContentScope.current
        with(sharedTransitionScope) {
            // The key is the entry's contentKey, so two scenes showing the same content are paired
            // and animated together, while entries with different keys never match.
            val sharedElementModifier = Modifier.sharedElement(
                state = rememberSharedContentState(key = entry.contentKey),
                animatedVisibilityScope = entryScope,
            )
            Box(
                modifier = sharedElementModifier,
                contentAlignment = Alignment.TopStart,
            ) {
                entry.Content()
            }
        }
    } else {
        entry.Content()
    }
}
