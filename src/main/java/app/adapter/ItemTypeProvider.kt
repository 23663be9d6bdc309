/*
 * Maps a list position to an integer item type, and a lambda can implement it.
 */
package app.adapter

fun interface ItemTypeProvider {
    fun itemTypeAt(position: Int): Int
}
