/*
 * Contract for mapping a Java class to its descriptor, or to null.
 */
package alrirex

import structure.JavaClass
import types.descriptor.ClassDescriptor

interface ClassResolver {
    fun resolveClass(javaClass: JavaClass): ClassDescriptor?
}
