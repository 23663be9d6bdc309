/*
 * Holds one private header UiText built from ResourceIds.headerTextHeader by default.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderText2(
    private val header: UiText = UiText(ResourceIds.headerTextHeader)
)
