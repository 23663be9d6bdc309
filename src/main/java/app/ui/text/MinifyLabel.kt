/*
 * Is a TextRes with its own id and also keeps a private minify text.
 */
package app.ui.text

import app.res.ResourceIds

class MinifyLabel(private val minify: TextRes = TextRes(ResourceIds.minifyLabelMinify)) :
    TextRes(ResourceIds.minifyLabel)
