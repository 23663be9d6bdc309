/*
 * Flattens layout entries into one item list in entry order: a single entry adds its one item, a
 * summarized entry adds all its items.
 */
package app.selratro

/**
 * Collects the items of every layout entry into one flat list, keeping their order.
 */
fun List<SelraTroItem>.flatten(): List<MeetItem> {
    // Empty input returns an empty list.
    var result = listOf<MeetItem>()
    forEach {
        result = when (it) {
            is DalreLinSingleItem -> {
                result + it.item
            }
            is DalreLinSummarizedItem -> {
                result + it.items
            }
            else -> result
        }
    }
    return result
}
