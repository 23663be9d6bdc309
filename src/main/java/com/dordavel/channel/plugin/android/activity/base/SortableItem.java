/*
 * An element that SortedListCallback can order: by its primary key first and, when those are
 * equal, by its secondary key. Two elements with equal keys count as the same item.
 */
package com.dordavel.channel.plugin.android.activity.base;

public interface SortableItem {

    Long getPrimaryKey();

    String getSecondaryKey();
}
