/*
 * Holds label text in a private field, defaulting to ResourceIds.label.
 */
package app.ui.text

import app.res.ResourceIds

public class LabelOption(
    private val label: TextRes = TextRes(ResourceIds.label)
)
