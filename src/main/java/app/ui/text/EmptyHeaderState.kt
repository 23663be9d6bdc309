/*
 * Holds the empty-state header and description text from their ResourceIds entries.
 */
package app.ui.text

import app.res.ResourceIds

public class EmptyHeaderState(
    public val emptyDescription: TextRes = TextRes(ResourceIds.emptyDescription),
    public val header: TextRes = TextRes(ResourceIds.emptyHeader),
)
