/*
 * Orders album items by ascending selectedIndex through compareValues, so null indices sort before
 * any number.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import kotlin.comparisons.compareValues

class IndexComparator : Comparator<AlbumMediaItem> {
    override fun compare(
        a: AlbumMediaItem,
        b: AlbumMediaItem,
    ): Int {
        return compareValues(
            a = a.selectedIndex,
            b = b.selectedIndex,
        )
    }
}
