/*
 * Where a tile sits; SelraTroItem checks Floating and Square.
 */
package app.selratro

enum class LayoutSlot {
    FullScreen,
    Floating,
    Square,
    Pinned
}
