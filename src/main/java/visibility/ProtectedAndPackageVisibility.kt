/*
 * Defines the "protected_and_package" visibility, which prints as protected with a marker and is
 * not comparable with v1_2.b_2.c.
 */
package visibility

import types.descriptor.v1_2
import types.descriptor.w1_2

public object ProtectedAndPackageVisibility : w1_2("protected_and_package", true) {
    override fun a(visibility: w1_2): Int? {
        if (this == visibility) return 0
        // Not comparable with this visibility
        if (visibility === v1_2.b_2.c) return null
        // Any other visibility scores 1 when v1_2.a.b accepts it and -1 otherwise.
        if (v1_2.a.b(visibility)) return 1
        return -1
    }

    override fun b(): String {
        return "protected/*protected and package*/"
    }

    override fun d(): w1_2 {
        return v1_2.g_2.c
    }
}
