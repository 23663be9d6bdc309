/*
 * Text resource whose label id is fixed by the supertype call, plus a private minify resource.
 */
package app.ui.text

import app.res.ResourceIds

data class MinifyText4(
    private val minify: TextRes = TextRes(ResourceIds.minifyText4Minify)
) : TextRes(ResourceIds.minifyText4Label)
