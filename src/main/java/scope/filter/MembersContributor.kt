/*
 * Declares per-class lookups for constructors, functions filtered by name, properties and nested
 * classes, each keyed by a classDescriptor. Empty implements every lookup by returning an empty
 * list. Callers can therefore use it wherever no extra members are contributed, with no null
 * checks needed.
 */
package scope.filter

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface MembersContributor {
  fun getConstructors(classDescriptor: ClassDescriptor): Collection<KotlinType>

  fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>

  /**
   * Returns Name values rather than descriptors, unlike the other three lookups.
   */
  fun getProperties(classDescriptor: ClassDescriptor): Collection<Name>

  fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

  object Empty : MembersContributor {
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<KotlinType> {
      return emptyList()
    }

    override fun getFunctions(
      name: Name,
      classDescriptor: ClassDescriptor
    ): Collection<SimpleFunctionDescriptor> {
      return emptyList()
    }

    override fun getProperties(
      classDescriptor: ClassDescriptor
    ): Collection<Name> {
      return emptyList()
    }

    override fun getNestedClasses(
      classDescriptor: ClassDescriptor
    ): Collection<ClassConstructorDescriptor> {
      return emptyList()
    }
  }
}
