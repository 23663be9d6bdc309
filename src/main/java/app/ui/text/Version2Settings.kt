/*
 * Keeps one private TextRes, v2, which defaults to the ResourceIds.v2Text resource.
 */
package app.ui.text

import app.res.ResourceIds

class Version2Settings(
    private val v2: TextRes = TextRes(ResourceIds.v2Text)
)
