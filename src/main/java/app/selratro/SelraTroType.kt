/*
 * Chooses how meeting tiles are arranged from the item list, the meeting mode and whether a screen
 * share is expanded. Each variant carries the items it places. createLayout checks cases in this
 * order: empty, one item, two items, a screen share, a local user item, and otherwise a responsive
 * grid, so the first match wins.
 */
package app.selratro

import io.channel.desk.android.domain.enumerate.MeetMode

sealed interface SelraTroType {

    data object Empty : SelraTroType

    data class Pinned(
        val pinnedItem: MeetItem,
        val listenerItems: List<MeetItem>
    ) : SelraTroType

    data class Responsive(val items: List<MeetItem>) : SelraTroType

    data class FullScreen(val fullScreenItem: MeetItem) : SelraTroType

    data class FullScreenWithFloating(
        val fullScreenItem: MeetItem,
        val floatingItem: MeetItem
    ) : SelraTroType

    companion object SelraTroFactory {

        fun createLayout(
            items: List<MeetItem>,
            meetMode: MeetMode,
            isScreenShareExpanded: Boolean
        ): SelraTroType {
            // Both lookups take the first match in list order, and on an empty list they return
            // null before the empty case is reached.
            val screenShareItem = items.findScreenShareItem()
            val localItem = items.findLocalItem()

            return when {
                items.isEmpty() -> Empty
                // A single item fills the screen whatever its kind, even if it is a screen share.
                items.size == 1 -> FullScreen(items.single())
                items.size == 2 -> {
                    val firstItem = items.first()
                    // With no item marked as me, or no item other than me, the first item fills
                    // the screen.
                    val meItem = items.findMeItem()
                    // With two participants the other one fills the screen; in video mode the own view floats above it
                    return meItem?.let { me ->
                        items.firstOrNull { it != me }?.let { remote ->
                            when {
                                // If either of the two items is a screen share, the me item fills
                                // the screen in every mode.
                                items.hasScreenShareItem() -> FullScreen(me)
                                meetMode == MeetMode.Audio -> FullScreen(remote)
                                meetMode == MeetMode.Video -> FullScreenWithFloating(remote, me)
                                else -> FullScreen(firstItem)
                            }
                        }
                    } ?: FullScreen(firstItem)
                }
                screenShareItem != null -> {
                    if (isScreenShareExpanded) FullScreen(screenShareItem)
                    else {
                        // For a collapsed share, the share is pinned and the other items follow
                        // with user items first.
                        val listenerItems = items
                            .filter { it != screenShareItem }
                            .sortedWith(PinnedFirstComparator())
                        Pinned(screenShareItem, listenerItems)
                    }
                }
                // With three or more items and no screen share, the first user item is pinned and
                // the rest keep their given order.
                localItem != null -> {
                    val listenerItems = items.filter { it != localItem }
                    Pinned(localItem, listenerItems)
                }
                else -> Responsive(items)
            }
        }

        // Orders UserItem entries before all others
        class PinnedFirstComparator : Comparator<MeetItem> {

            /**
             * compareValues puts false before true, so swapping the arguments puts user items
             * first. For example, a UserItem against any other item gives -1. sortedWith is
             * stable, so items of the same kind keep their order.
             */
            override fun compare(o1: MeetItem, o2: MeetItem): Int {
                val lhs = o1 is DalreLinUserItem
                val rhs = o2 is DalreLinUserItem
                return compareValues(rhs, lhs)
            }
        }
    }
}
