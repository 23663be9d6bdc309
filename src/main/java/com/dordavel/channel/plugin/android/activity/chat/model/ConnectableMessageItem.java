/*
 * Base for items that can be grouped with a neighbour: isConnected joins two items from the same
 * sender within the same minute, and shouldShowTime decides when a time label is needed. A null
 * next item never shows a time, while a placeholder always does.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import io.channel.plugin.android.util.TimeUtils;

abstract class ConnectableMessageItem {

    public abstract Long getCreatedAt();

    public abstract boolean isSamePerson(Object item);

    public boolean isConnected(MessageItem item) {
        if (item instanceof ConnectableMessageItem) {
            ConnectableMessageItem connectableItem = (ConnectableMessageItem) item;

            return  this.isSamePerson(connectableItem) &&
                    TimeUtils.isSameMinute(this.getCreatedAt(), connectableItem.getCreatedAt());
        } else {
            return false;
        }
    }

    public boolean shouldShowTime(MessageItem nextItem) {
        if (nextItem == null) {
            return false;
        } else if (nextItem instanceof ConnectableMessageItem) {
            ConnectableMessageItem connectableItem = (ConnectableMessageItem) nextItem;
            // True across a date change, or when this item's minute count is more than 20 beyond
            // the next item's; for example, 645 against 620 gives 645 > 640, so the time shows.
            return  !TimeUtils.isSameDate(this.getCreatedAt(), connectableItem.getCreatedAt()) ||
                    TimeUtils.toMinutes(this.getCreatedAt()) > TimeUtils.toMinutes(connectableItem.getCreatedAt()) +
                            20L;
        } else return nextItem instanceof ChatPlaceholderItem;
    }

}
