/*
 * Builds a LongHolder for a value by delegating to LongHolderFactory.
 */
package compose.runtime

public fun longHolderOf(value: Long): LongHolder = LongHolderFactory.create(value)
