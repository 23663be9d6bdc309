/*
 * Wraps a single private text resource, and data-class equality compares only that field.
 */
package app.ui.text

import app.res.ResourceIds

data class DetailInfoForm(
    private val detailInfo : TextRes = TextRes(ResourceIds.detailInfo)
)
