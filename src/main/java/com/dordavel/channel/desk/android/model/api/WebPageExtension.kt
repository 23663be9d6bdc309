/*
 * Adds a WebPage property that builds a thumbnail URL from the bucket base URL, size and preview
 * key.
 */
package com.dordavel.channel.desk.android.model.api

import app.util2.DeepLinkUtils
import io.channel.desk.android.domain.model.WebPage

// Thumbnail URL of the page preview, or null when any part of it is missing.
val WebPage.webPagePreviewUrl: String?
    get() {
        // The properties are copied into locals so that the null checks below smart-cast them to
        // non-null.
        val _bucket = bucket
        val _width = width
        val _height = height
        val _previewKey = previewKey
        // For example, width 640 and height 480 give "<bucket
        // base>/thumb/640x480,cover/<previewKey>".
        return if (_bucket != null && _width != null && _height != null && _previewKey != null) {
            val baseUrl = DeepLinkUtils.getCdnUrlForBucket(_bucket)
            "$baseUrl/thumb/${_width}x${_height},cover/${_previewKey}"
        } else {
            null
        }
    }
