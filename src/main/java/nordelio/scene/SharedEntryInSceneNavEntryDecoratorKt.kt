/*
 * Supplies the composition local that tells decorated entries which scene hosts them, and a
 * remembered factory for the decorator.
 */
package nordelio.scene

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.navigation3.scene.Scene

/**
 * Defaults to null, meaning no hosting scene, so entries are drawn without shared-element
 * wrapping.
 */
val LocalSharedEntryScope: ProvidableCompositionLocal<Scene<*>?> = compositionLocalOf { null }

@Composable
fun <T : Any> rememberSharedEntryInSceneNavEntryDecorator(
    sharedTransitionScope: SharedTransitionScope,
): SharedEntryInSceneNavEntryDecorator<T> {
    return remember(sharedTransitionScope) {
        SharedEntryInSceneNavEntryDecorator(sharedTransitionScope)
    }
}
