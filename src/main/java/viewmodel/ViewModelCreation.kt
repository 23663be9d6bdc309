/*
 * Calls the factory's KClass overload and, when the factory class lacks it at runtime, falls back
 * first to the Class-with-extras overload and then to the plain Class overload.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import lifecycle.extras.CreationExtras

fun <VM : ViewModel> createViewModel(
  factory: ViewModelProvider.Factory, modelClass: KClass<VM>, extras: CreationExtras
): VM {
  return try {
    factory.create(modelClass, extras)
  } catch (e: AbstractMethodError) {
    try {
      factory.create(modelClass.java, extras)
    } catch (ignored: AbstractMethodError) {
      factory.create(modelClass.java)
    }
  }
}
