/*
 * Immutable doubly linked list node stored per element; neighbours are compared by identity
 * against ChainEnd, and updates return copies.
 */
package persistent

import chain.ChainEnd

/** Links of an element to its neighbours; [ChainEnd] marks a missing neighbour. */
internal class LinkNode(
    val previous: Any? = ChainEnd,
    val next: Any? = ChainEnd
) {

    fun hasNext(): Boolean {
        return next !== ChainEnd
    }

    fun hasPrevious(): Boolean {
        return previous !== ChainEnd
    }

    /**
     * Returns a new node rather than mutating, so older set versions sharing this node keep their
     * links.
     */
    fun withNext(newNext: Any?): LinkNode {
        return LinkNode(previous, newNext)
    }

    fun withPrevious(newPrevious: Any?): LinkNode {
        return LinkNode(newPrevious, next)
    }
}
