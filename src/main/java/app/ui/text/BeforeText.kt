/*
 * Holds one private before text, built from its ResourceIds entry by default.
 */
package app.ui.text

import app.res.ResourceIds

class BeforeText(
    private val before: TextRes = TextRes(ResourceIds.before)
)
