/*
 * Declares nested-class, class-by-id and function-visibility lookups. getClassDescriptor returns
 * null when no class matches.
 */
package scope.filter

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassLookup {
  fun getNestedClassDescriptors(fqName: FqName): Collection<ClassDescriptor>

  fun getClassDescriptor(classId: ClassId): ClassDescriptor?

  fun isVisibleFunction(
    fqName: FqName,
    name: Name,
  ): Boolean
}
