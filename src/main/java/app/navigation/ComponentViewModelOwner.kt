/*
 * Gives a component its own ViewModelStore and borrows creation defaults from an optional parent
 * owner. ViewModels created through it stay until clearViewModelStore clears the store. If the
 * parent supplies no defaults, empty extras and NewInstanceFactory are used.
 */
package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

class ComponentViewModelOwner(
    private val parentOwner: ViewModelStoreOwner? = null,
) : ViewModelStoreOwner,
    HasDefaultViewModelProviderFactory {
    override val viewModelStore = ViewModelStore()

    fun clearViewModelStore() = viewModelStore.clear()

    override val defaultViewModelCreationExtras: CreationExtras
        get() =
            MutableCreationExtras(
                (parentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty,
            )

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (parentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: ViewModelProvider.NewInstanceFactory()
}
