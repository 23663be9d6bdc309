/*
 * Holds the error text privately, defaulting to ResourceIds.error.
 */
package app.ui.text

import app.res.ResourceIds

public class ErrorOption(
    private val error: TextRes = TextRes(ResourceIds.error)
)
