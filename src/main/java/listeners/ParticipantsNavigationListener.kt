/*
 * The participants list's add row: ParticipantsAddViewHolder calls onSlideBack when the row is
 * tapped, and ParticipantsActivity opens the followers screen from it.
 */
package listeners

interface ParticipantsNavigationListener {
    fun onSlideBack()
}
