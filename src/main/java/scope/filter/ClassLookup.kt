/*
 * Declares nested-class, class-by-id and function-visibility lookups. getClassDescriptor returns
 * null when no class matches.
 */
package scope.filter

import xy0.b_2
import xy0.c_2
import xy0.f_2
import types.descriptor.e_2

interface ClassLookup {
  fun getNestedClassDescriptors(fqName: c_2): Collection<e_2>

  fun getClassDescriptor(classId: b_2): e_2?

  fun isVisibleFunction(
    fqName: c_2,
    name: f_2,
  ): Boolean
}
