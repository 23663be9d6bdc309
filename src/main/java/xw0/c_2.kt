/*
 * Base iterator that computes elements on demand: hasNext or next runs the subclass's b(), which
 * calls d(value) to supply one or c() to finish.
 */
package xw0

public abstract class c_2<T> : Iterator<T> {
    // 0 = not computed, 1 = value ready, 2 = done, 3 = computing / failed
    private var a: Int = 0
    private var d: T? = null


    private fun g(): Boolean {
        a = 3
        b()
        // If b() called neither d() nor c(), the state stays 3, so this returns false and later
        // hasNext calls throw.
        return a == 1
    }

    protected fun c() {
        a = 2
    }

    protected fun d(value: T) {
        d = value
        a = 1
    }

    abstract protected fun b()

    override fun hasNext(): Boolean {
        return when (a) {
            1 -> true
            2 -> false
            0 -> g()
            else -> throw IllegalArgumentException("hasNext called when the iterator is in the FAILED state.")
        }
    }

    override fun next(): T {
        if (a == 1) {
            a = 0
            return d as T
        } else {
            if (a == 2 || !g()) {
                throw NoSuchElementException()
            }
            a = 0
            return d as T
        }
    }

}
