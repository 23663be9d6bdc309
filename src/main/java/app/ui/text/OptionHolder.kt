/*
 * Holds one private option text, and equality compares that text.
 */
package app.ui.text

import app.res.ResourceIds

data class OptionHolder(
    private val option: TextRes = TextRes(ResourceIds.tl),
)
