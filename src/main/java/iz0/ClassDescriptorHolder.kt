/*
 * A type holder that also exposes a non-null class descriptor.
 */
package iz0

import types.descriptor.e_2

interface ClassDescriptorHolder: TypeHolder {
    val classDescriptor:e_2
}
