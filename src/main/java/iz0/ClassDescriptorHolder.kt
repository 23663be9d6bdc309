/*
 * A type holder that also exposes a non-null class descriptor.
 */
package iz0

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassDescriptorHolder: TypeHolder {
    val classDescriptor:ClassDescriptor
}
