/*
 * Exposes one placeholder text that defaults to its string resource.
 */
package app.ui.text

import app.res.R

class PlaceholderData(
    public val placeholder: TextRes = TextRes(R.string.placeholder)
)
