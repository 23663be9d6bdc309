/*
 * A layout entry that groups several meet items, and its slot is always Square.
 */
package app.selratro

data class DalreLinSummarizedItem(val items: List<MeetItem>) : SelraTroItem {

    private val layoutType: LayoutSlot = LayoutSlot.Square

    override val slot: LayoutSlot
        get() = layoutType
}
