/*
 * Creates a view model by reflection from its declared no-argument constructor and reports each
 * expected failure as a RuntimeException naming the class.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import java.lang.reflect.Modifier

/**
 * Defines instantiation of {@linkplain ViewModel ViewModels}
 */
internal object ViewModelInstantiator {
    
    fun <T : ViewModel> createInstance(modelClass: Class<T>): T {
        val modelConstructor = try {
            modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
        // A non-public constructor is rejected instead of being made accessible, so a private or
        // protected constructor fails here even though it exists.
        if (!Modifier.isPublic(modelConstructor.modifiers)) {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }
        // An exception thrown inside the constructor arrives as InvocationTargetException, which
        // none of these catches handles.
        return try {
            modelConstructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } as T
    }
    
}
