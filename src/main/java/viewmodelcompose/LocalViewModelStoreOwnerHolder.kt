/*
 * Holds a composition local for ViewModelStoreOwner. current prefers an owner provided higher in
 * the composition, falls back to the owner attached to the hosting view's tree, and can still be
 * null.
 */
package viewmodelcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwnerHolder {
    private val LocalStoreOwner = compositionLocalOf<ViewModelStoreOwner?> {
        null
    }
    val current: ViewModelStoreOwner?
        @Composable
        get() {
            return LocalStoreOwner.current
                ?: findDefaultViewModelStoreOwner()
        }

    infix fun provides(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> =
        LocalStoreOwner.provides(viewModelStoreOwner)
}
