/*
 * A file as the photo album shows it: its name and where to load it from.
 */
package com.dordavel.channel.plugin.android.model.entity

interface FileMeta {
    val name: String?
    val url: String?
}
