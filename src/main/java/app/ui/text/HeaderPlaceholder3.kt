/*
 * Pairs a header and a placeholder text, each built from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

public class HeaderPlaceholder3(
    public val header: TextRes = TextRes(ResourceIds.headerPlaceholderHeader),
    public val placeholder: TextRes = TextRes(ResourceIds.headerPlaceholderPlaceholder),
)
