/*
 * Resolves a ViewModel from an owner's store by choosing the factory and the key. Every overload
 * in ViewModel.kt and ViewModelAndroid.kt ends here, and viewModelWithDefaults is the composable
 * wrapper that fills in composition defaults.
 */
package viewmodelcompose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
@PublishedApi
internal fun <VM : ViewModel> resolveViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    // Factory precedence: an explicit factory wins, then the owner's default factory with the
    // given extras, and only then the bare owner, where extras are not passed at all.
    val provider = factory?.let {
        ViewModelProvider.create(
            viewModelStoreOwner.viewModelStore,
            it,
            extras
        )
    }
        ?: if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            ViewModelProvider.create(viewModelStoreOwner.viewModelStore,
                viewModelStoreOwner.defaultViewModelProviderFactory,
                extras)
        } else {
            ViewModelProvider.create(viewModelStoreOwner)
        }
    // A key gives a separate instance per key within the same store: keys "a" and "b" yield two
    // objects, while a null key returns the single instance shared per class.
    return if (key != null) {
        provider.get(key, modelClass)
    } else {
        provider.get(modelClass)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
internal fun <VM : ViewModel> viewModelWithDefaults(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwnerHolder.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
): VM = resolveViewModel(
    viewModelStoreOwner = viewModelStoreOwner,
    modelClass = modelClass,
    key = key,
    factory = factory,
    extras = extras
)
