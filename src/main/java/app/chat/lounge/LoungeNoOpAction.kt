package app.chat.lounge

/**
 * A single shared function that ignores its argument and always returns null.
 */
object LoungeNoOpAction : (Any?) -> Nothing? { override fun invoke(it: Any?): Nothing? = null }
