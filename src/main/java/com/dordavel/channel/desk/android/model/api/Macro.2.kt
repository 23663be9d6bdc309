/*
 * Calls parsePlainText on each non-null message and returns nothing; in the parallel branch the
 * calls run in no fixed order.
 */
package com.dordavel.channel.desk.android.model.api

/**
 * Parses each macro's message into plain text, using a parallel stream for lists of more than one item.
 */
fun List<Macro>.convertMessagePlainText() {
    // Zero or one item skips stream setup.
    if (this.size <= 1) {
        forEach { it.message?.parsePlainText() }
    } else {
        parallelStream().forEach { it.message?.parsePlainText() }
    }
}
