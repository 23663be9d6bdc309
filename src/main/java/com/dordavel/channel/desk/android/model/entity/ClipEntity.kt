/*
 * Describes a clipped message by its id, its writer and an optional creation time.
 */
package com.dordavel.channel.desk.android.model.entity

import com.dordavel.channel.desk.android.model.api.Writer

interface ClipEntity {
    val messageId: String?
    val writer: Writer?
    val createdAt: Long?
}
