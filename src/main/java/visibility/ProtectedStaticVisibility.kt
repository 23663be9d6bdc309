/*
 * Defines the "protected_static" visibility, which keeps the inherited a and prints as protected.
 */
package visibility

import types.descriptor.v1_2
import types.descriptor.w1_2

public object ProtectedStaticVisibility : w1_2("protected_static", true) {
    override fun b(): String {
        return "protected/*protected static*/"
    }

    override fun d(): w1_2 {
        return v1_2.g_2.c
    }
}
