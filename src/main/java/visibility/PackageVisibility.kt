/*
 * Defines the "package" visibility, which prints as public with a package marker.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

public object PackageVisibility : Visibility("package", false) {
    override fun compareTo(visibility: Visibility): Int? {
        // Returns 0 for itself, 1 when Visibilities.isPrivate accepts the argument, and -1 otherwise.
        if (this === visibility) return 0
        if (Visibilities.isPrivate(visibility)) return 1
        return -1
    }

    override val internalDisplayName: String get() {
        return "public/*package*/"
    }

    override fun normalize(): Visibility {
        return Visibilities.Protected
    }
}
