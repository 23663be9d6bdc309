/*
 * Holds public header and placeholder TextRefs, each defaulted from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class HeaderPlaceholder8(
    val header: TextRef = TextRef(Ids.headerPlaceholder8Header),
    val placeholder: TextRef = TextRef(Ids.headerPlaceholder8Placeholder),
)
