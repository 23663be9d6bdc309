/*
 * Pairs copied text with an optional timestamp that may be null.
 */
package com.dordavel.channel.desk.android.feature.dial

data class CopiedText(
    val text: String,
    val timeStamp: Long?
)
