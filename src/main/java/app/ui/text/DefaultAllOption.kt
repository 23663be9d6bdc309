/*
 * Holds the default "all" option text, backed by its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

public class DefaultAllOption(
    public val defaultAll: TextRes = TextRes(ResourceIds.defaultAll),
)
