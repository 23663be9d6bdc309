/*
 * Decides per function, given its class, whether it is kept. AcceptAll keeps every function.
 * ExcludeAnnotated rejects a function when its annotations' hasAnnotation check against excludedAnnotation
 * returns true.
 */
package scope.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface FunctionFilter {
  fun isAccepted(
    classDescriptor: ClassDescriptor,
    functionDescriptor: SimpleFunctionDescriptor,
  ): Boolean

  object AcceptAll : FunctionFilter {
    override fun isAccepted(
      classDescriptor: ClassDescriptor,
      functionDescriptor: SimpleFunctionDescriptor
    ): Boolean {
      return true
    }
  }

  object ExcludeAnnotated : FunctionFilter {
    override fun isAccepted(
      classDescriptor: ClassDescriptor,
      functionDescriptor: SimpleFunctionDescriptor
    ): Boolean {
      return !functionDescriptor.annotations.hasAnnotation(excludedAnnotation)
    }
  }
}
