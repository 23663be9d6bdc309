package com.dordavel.channel.desk.android.custom.view.stickyheaders

import android.view.View

/**
 * Interface used to determine if an item is a header.
 */
interface StickyHeaderProvider {

    /**
     * @param position the item's position in the list
     * @return whether or not the item at the provided position is a header
     */
    fun isStickyHeader(position: Int): Boolean

    /**
     * Defines the sticky header listener
     */
    interface StickyHeaderListener {

        /**
         * Used to notify listener of header stuck
         *
         * @param stickyHeader the view that represents sticky header view
         */
        fun onHeaderStuck(stickyHeader: View)

        /**
         * Used to notify listener of header released
         *
         * @param stickyHeader the view that represents sticky header view
         */
        fun onHeaderReleased(stickyHeader: View)
    }
}
