/*
 * Lets Class-based callers use the composable ViewModel lookup. Its defaults mirror
 * viewModelWithDefaults, and the class is converted with .kotlin before reaching resolveViewModel.
 * Both routes therefore share one store entry for the same owner, class and key.
 */
package viewmodelcompose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNCHECKED_CAST")
@Composable
fun <VM : ViewModel> viewModelForClass(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwnerHolder.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        // Used when the owner offers no default factory.
        CreationExtras.Empty
    }
): VM {
    return resolveViewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        modelClass = modelClass.kotlin,
        key = key,
        factory = factory,
        extras = extras
    )
}
