/*
 * Holds the copy-email action text, defaulting to ResourceIds.copyEmail.
 */
package app.ui.text

import app.res.ResourceIds

public class CopyEmailOption(
    public val copyEmail: TextRes = TextRes(ResourceIds.copyEmail)
)
