/*
 * Exposes an item sequence whose count is worked out from it again on every read.
 */
package app.countable

import collection.ItemSequence
import collection.ItemSequences

interface CountableSource<T> {
    val items : ItemSequence<T>
    val count : Int get() = ItemSequences.count(items)
}
