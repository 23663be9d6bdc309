/*
 * Forwards class resolution to a DescriptorResolver that must be assigned before first use.
 */
package alrirex

import resolve.DescriptorResolver
import structure.JavaClass
import types.descriptor.ClassDescriptor

class DelegatingClassResolver: ClassResolver {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var resolver: DescriptorResolver

    override fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        return resolver.resolveClass(javaClass)
    }
}
