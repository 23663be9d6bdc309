/*
 * Name provider that returns null for every target; all instances are equal and hash to zero.
 */
package sdk.plugins

import core.NameProvider

internal class NullNameProvider : NameProvider {
    override fun nameOf(target: Any): String? = null
    override fun equals(other: Any?): Boolean = other is NullNameProvider
    override fun hashCode(): Int = 0
}
