/*
 * Holds header and placeholder text privately, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

public class HeaderPlaceholderState(
    private val header: TextRes = TextRes(ResourceIds.placeholderHeader),
    private val placeholder: TextRes = TextRes(ResourceIds.placeholder),
)
