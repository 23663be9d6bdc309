/*
 * Factory that ignores the creation extras and builds every requested view model from its public
 * no-argument constructor, delegating to ViewModelInstantiator.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import lifecycle.extras.CreationExtras

/**
 * Defines instantiation of {@linkplain ViewModel ViewModels}
 */
internal object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewModelInstantiator.createInstance(modelClass.java)
    }
    
}
