/*
 * Defines the "protected_and_package" visibility, which prints as protected with a marker and is
 * not comparable with Visibilities.Internal.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

public object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) return 0
        // Not comparable with this visibility
        if (visibility === Visibilities.Internal) return null
        // Any other visibility scores 1 when Visibilities.isPrivate accepts it and -1 otherwise.
        if (Visibilities.isPrivate(visibility)) return 1
        return -1
    }

    override val internalDisplayName: String get() {
        return "protected/*protected and package*/"
    }

    override fun normalize(): Visibility {
        return Visibilities.Protected
    }
}
