/*
 * Defines the "protected_static" visibility, which keeps the inherited compareTo and prints as protected.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

public object ProtectedStaticVisibility : Visibility("protected_static", true) {
    override val internalDisplayName: String get() {
        return "protected/*protected static*/"
    }

    override fun normalize(): Visibility {
        return Visibilities.Protected
    }
}
