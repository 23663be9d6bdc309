/*
 * Serves as a base for named visibility values. Comparison is handed to v1_2.a, and normalize
 * returns the receiver unless a subclass overrides it.
 */
package types.descriptor

import types.descriptor.v1_2

abstract class DescriptorVisibility protected constructor(
    private val nameValue: String,
    val isPublicApi: Boolean
) {
    open val name: String
        get() = nameValue

    open fun compareVisibility(visibility: DescriptorVisibility): Int? {
        return v1_2.a.a(this, visibility)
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
