package app.chat.lounge

// Maps an item index to the value the wrapped function gives for the item at that index
class LoungeRowIndexAdapter(
    private val invoke1: (Any?) -> Any?,
    private val invoke2: List<Any?>,
) : (Int) -> Any? { override operator fun invoke(it: Int): Any? = invoke1(invoke2[it]) }
