/*
 * Holds one private text resource for the default option, keyed by its own id.
 */
package app.ui.text

import app.res.ResourceIds

class DefaultOption(
    private val default: TextRes = TextRes(ResourceIds.defaultOptionDefault)
)
