/*
 * Orders message logs by createdAt ascending; compareValues sorts a null createdAt before any
 * value.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import log.content.MessageLogContent

object CreatedAtComparator: java.util.Comparator<MessageLogContent<*>> {
    override fun compare(o1: MessageLogContent<*>, o2: MessageLogContent<*>): Int {
        return compareValues(o1.createdAt, o2.createdAt)
    }
}
