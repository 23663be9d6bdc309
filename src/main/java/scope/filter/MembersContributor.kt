/*
 * Declares per-class lookups for constructors, functions filtered by name, properties and nested
 * classes, each keyed by a classDescriptor. Empty implements every lookup by returning an empty
 * list. Callers can therefore use it wherever no extra members are contributed, with no null
 * checks needed.
 */
package scope.filter

import oz0.t0_2
import xy0.f_2
import types.descriptor.d_2
import types.descriptor.e_2
import types.descriptor.f1_2

interface MembersContributor {
  fun getConstructors(classDescriptor: e_2): Collection<t0_2>

  fun getFunctions(name: f_2, classDescriptor: e_2): Collection<f1_2>

  /**
   * Returns f_2 values rather than descriptors, unlike the other three lookups.
   */
  fun getProperties(classDescriptor: e_2): Collection<f_2>

  fun getNestedClasses(classDescriptor: e_2): Collection<d_2>

  object Empty : MembersContributor {
    override fun getConstructors(classDescriptor: e_2): Collection<t0_2> {
      return emptyList()
    }

    override fun getFunctions(
      name: f_2,
      classDescriptor: e_2
    ): Collection<f1_2> {
      return emptyList()
    }

    override fun getProperties(
      classDescriptor: e_2
    ): Collection<f_2> {
      return emptyList()
    }

    override fun getNestedClasses(
      classDescriptor: e_2
    ): Collection<d_2> {
      return emptyList()
    }
  }
}
