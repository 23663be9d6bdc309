/*
 * Wraps a class descriptor as a type holder and takes its type from classDescriptor.defaultType each time
 * it is read.
 */
package iz0

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

open class ClassDescriptorType(final override val classDescriptor: ClassDescriptor, rootType: ClassDescriptorType?) : TypeHolder,ClassDescriptorHolder
{
    // With no rootType given, the instance is its own root.
    private val root=rootType?:this

    private  val originalDescriptor=classDescriptor
    override val type: SimpleType
        get() = classDescriptor.defaultType

    // Equality and hashCode depend only on classDescriptor, so instances with different roots
    // still compare equal.
    override fun equals(other: Any?): Boolean {
        val otherDescriptor=(other as? ClassDescriptorType)?.classDescriptor
        return this.classDescriptor==otherDescriptor
    }
    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }
    override fun toString()="Class{$type}"
}
