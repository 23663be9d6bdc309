/*
 * Tells whether two lists hold the same items, pairing them by index and using the caller's test.
 * Lists of different sizes give false at once, the first failing pair stops the loop, and two
 * empty lists give true.
 */
package app.util2

class ListComparator {

    companion object {

        fun <E> areListsTheSame(
            oldList: List<E>,
            newList: List<E>,
            callbackIsSame: (E, E) -> Boolean
        ): Boolean {
            if (oldList.size != newList.size) {
                return false
            }
            for (index in newList.indices) {
                val old = oldList[index]
                val new = newList[index]
                if (callbackIsSame(old, new).not()) {
                    return false
                }
            }
            return true
        }
    }
}
