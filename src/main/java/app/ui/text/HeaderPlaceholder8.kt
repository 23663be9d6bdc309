/*
 * Holds public header and placeholder TextRes values, each defaulted from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class HeaderPlaceholder8(
    val header: TextRes = TextRes(Ids.headerPlaceholder8Header),
    val placeholder: TextRes = TextRes(Ids.headerPlaceholder8Placeholder),
)
