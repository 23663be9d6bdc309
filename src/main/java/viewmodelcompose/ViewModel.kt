/*
 * Public entry points for getting a ViewModel scoped to a ViewModelStoreOwner. The non-composable
 * overload needs every argument and goes straight to resolveViewModel. The two composable
 * overloads fill their defaults from composition: the KClass one forwards through
 * viewModelWithDefaults and the Class one through viewModelForClass, and both paths end in
 * resolveViewModel.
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
fun <VM : ViewModel> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM =
    resolveViewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        modelClass = modelClass,
        key = key,
        factory = factory,
        extras = extras
    )

/**
 * When no owner is provided and none is found on the view tree, checkNotNull throws
 * IllegalStateException with the message below.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <VM : ViewModel> viewModel(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwnerHolder.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            // Default values may read earlier parameters, so extras follows the chosen owner: its
            // defaultViewModelCreationExtras when it has a default factory, otherwise CreationExtras.Empty.
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
): VM =
    viewModelWithDefaults(
        viewModelStoreOwner = viewModelStoreOwner,
        modelClass = modelClass,
        key = key,
        factory = factory,
        extras = extras
    )

/**
 * Uses the same defaulting as the KClass overload, so both overloads return the same instance for
 * the same owner, class and key.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwnerHolder.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
): VM =
    viewModelForClass(
        modelClass = modelClass,
        viewModelStoreOwner = viewModelStoreOwner,
        key = key,
        factory = factory,
        extras = extras
    )
