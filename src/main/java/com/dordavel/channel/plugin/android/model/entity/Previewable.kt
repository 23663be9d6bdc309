/*
 * Something with a preview of known size, in pixels; either side may be unknown.
 */
package com.dordavel.channel.plugin.android.model.entity

interface Previewable {
    val width: Int?
    val height: Int?
}
