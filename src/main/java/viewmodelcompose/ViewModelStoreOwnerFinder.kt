/*
 * Finds the ViewModelStoreOwner registered on the Compose host view or its ancestors, returning
 * null when none of them has one.
 */
@file:JvmName("ViewModelStoreOwnerFinder")

package viewmodelcompose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

@Composable
fun findDefaultViewModelStoreOwner(): ViewModelStoreOwner? {
    val holder = LocalView.current
    return holder.findViewTreeViewModelStoreOwner()
}
