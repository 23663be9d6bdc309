/*
 * Holds one UiText built from ResourceIds.runTextRun unless the caller supplies another.
 */
package app.ui.text

import app.res.ResourceIds

class RunText(
    val run: UiText = UiText(ResourceIds.runTextRun)
)
