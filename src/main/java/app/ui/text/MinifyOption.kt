/*
 * A text resource with its own id that holds a separate private minify text resource.
 */
package app.ui.text

import app.res.ResourceIds

class MinifyOption(
    private val minify: TextRes = TextRes(ResourceIds.minifyOptionMinify)
) : TextRes(ResourceIds.minifyOption)
