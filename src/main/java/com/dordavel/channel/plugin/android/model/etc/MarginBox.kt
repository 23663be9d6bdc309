/*
 * Four margins, in pixels, in the order left, top, right, bottom.
 */
package com.dordavel.channel.plugin.android.model.etc

data class MarginBox(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
