/*
 * Wraps one private UiText, backticked because continue is a Kotlin keyword.
 */
package app.ui.text

import app.res.ResourceIds

class ContinueLabel(
    private val `continue`: UiText = UiText(ResourceIds.continueLabelContinue)
)
