/*
 * Decides per function, given its class, whether it is kept. AcceptAll keeps every function.
 * ExcludeAnnotated rejects a function when its annotations' S1 check against excludedAnnotation
 * returns true.
 */
package scope.filter

import types.descriptor.e_2
import types.descriptor.f1_2

interface FunctionFilter {
  fun isAccepted(
    classDescriptor: e_2,
    functionDescriptor: f1_2,
  ): Boolean

  object AcceptAll : FunctionFilter {
    override fun isAccepted(
      classDescriptor: e_2,
      functionDescriptor: f1_2
    ): Boolean {
      return true
    }
  }

  object ExcludeAnnotated : FunctionFilter {
    override fun isAccepted(
      classDescriptor: e_2,
      functionDescriptor: f1_2
    ): Boolean {
      return !functionDescriptor.annotations.S1(excludedAnnotation)
    }
  }
}
