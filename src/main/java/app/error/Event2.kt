/*
 * Wraps an event value so getIfNotHandled (also getContentIfNotHandled, consume, ifNotHandled)
 * hands it out only once, while peekContent can still read it any number of times.
 */
package app.error

/**
 * Used as a wrapper for data that is exposed via a Flow that represents an event.
 */
class Event2<out T>(private val data: T) {

    private var consumed = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getIfNotHandled(): T? {
        // The first call returns data and every later call returns null. The flag is not
        // synchronized.
        return if (consumed) {
            null
        } else {
            consumed = true
            data
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = data

    /**
     * The same one-time read, under the names that other callers give it.
     */
    fun getContentIfNotHandled(): T? = getIfNotHandled()

    fun consume(): T? = getIfNotHandled()

    @get:JvmName("ifNotHandledOnce")
    val ifNotHandled: T?
        get() = getIfNotHandled()
}
