/*
 * Is a UiText for its own resource id and also keeps a private nested minify text.
 */
package app.ui.text

import app.res.ResourceIds

class MinifyText(
    private val minify: UiText = UiText(ResourceIds.minifyTextMinify)
) : UiText(ResourceIds.minifyText)
