/*
 * Returns the view model stored under a key and creates one through the factory when the entry is
 * missing or belongs to another class. Lookup, creation and storing all run under one lock, so
 * concurrent calls for the same key end up with a single instance. Each new model receives the
 * default extras plus its key.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import lifecycle.extras.CreationExtras
import lifecycle.extras.MutableCreationExtras

class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras,
) {
    
    private val lock = LockObject()
    
    
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String = ViewModelKeys.getDefaultKey(modelClass)): T {
        @Suppress("UNCHECKED_CAST")
        synchronized(lock) {
            var viewModel = store[key]
            // isInstance is false for null, so both an empty key and a key holding a different
            // class take the create branch, and the new model then replaces the old entry under
            // the same key.
            return if (modelClass.isInstance(viewModel)) {
                // An OnRequeryFactory is notified every time an existing instance is returned, not
                // only on the first reuse.
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
                viewModel as T
            } else {
                // The defaults are copied so that adding the key does not change defaultExtras for
                // later calls.
                val extras = MutableCreationExtras(defaultExtras)
                extras.set(ViewModelProvider.VIEW_MODEL_KEY, key)
                viewModel = createViewModel(factory, modelClass, extras)
                store.put(key, viewModel)
                viewModel
            }
        }
    }
    
}
