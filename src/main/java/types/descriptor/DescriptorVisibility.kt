/*
 * Serves as a base for named visibility values. Comparison is handed to Visibilities.compareLocal, and normalize
 * returns the receiver unless a subclass overrides it.
 */
package types.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities

abstract class DescriptorVisibility protected constructor(
    private val nameValue: String,
    val isPublicApi: Boolean
) {
    open val name: String
        get() = nameValue

    open fun compareVisibility(visibility: DescriptorVisibility): Int? {
        return Visibilities.compareLocal(this, visibility)
    }

    open fun normalize(): DescriptorVisibility {
        return this
    }

    /**
     * This is final, so subclasses that override name still print through it.
     */
    final override fun toString(): String {
        return name
    }
}
