/*
 * Defines the "package" visibility, which prints as public with a package marker.
 */
package visibility

import types.descriptor.v1_2
import types.descriptor.w1_2

public object PackageVisibility : w1_2("package", false) {
    override fun a(visibility: w1_2): Int? {
        // Returns 0 for itself, 1 when v1_2.a.b accepts the argument, and -1 otherwise.
        if (this === visibility) return 0
        if (v1_2.a.b(visibility)) return 1
        return -1
    }

    override fun b(): String {
        return "public/*package*/"
    }

    override fun d(): w1_2 {
        return v1_2.g_2.c
    }
}
