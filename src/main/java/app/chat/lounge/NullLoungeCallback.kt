package app.chat.lounge

/**
 * A single shared function that ignores its argument and always returns null.
 */
object NullLoungeCallback : (Any?) -> Nothing? { override fun invoke(it: Any?): Nothing? = null }
