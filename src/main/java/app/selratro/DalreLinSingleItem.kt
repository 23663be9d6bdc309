/*
 * A layout entry that holds one meet item in a slot chosen by the caller.
 */
package app.selratro

data class DalreLinSingleItem(private val layoutType: LayoutSlot, val item: MeetItem) : SelraTroItem {

    override val slot: LayoutSlot
        get() = layoutType

    /**
     * Delegates to the shared floating-slot predicate for this entry.
     */
    fun isSingle(): Boolean = isFloating()

    fun isSummarized(): Boolean = isSquare()
}
