package app.ui.text

/**
 * Keeps one private ItemDescriptionState under seat, freshly built when no argument is given.
 */
class SeatState(
    private val seat: ItemDescriptionState = ItemDescriptionState(),
)
