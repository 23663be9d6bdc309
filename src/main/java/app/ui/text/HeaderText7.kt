/*
 * Wraps one private header resource, and data-class equality compares only that field.
 */
package app.ui.text

import app.res.ResourceIds

data class HeaderText7(
    private val header: TextRes = TextRes(ResourceIds.headerText7Header)
)
