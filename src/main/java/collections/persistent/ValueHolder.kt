/*
 * Holds one mutable, nullable value of any type.
 */
package collections.persistent

class ValueHolder(
    var value: Any?,
)
