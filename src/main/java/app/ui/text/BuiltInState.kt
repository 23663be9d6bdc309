/*
 * Holds a single text, which defaults to the built-in resource id.
 */
package app.ui.text

import app.res.ResourceIds

class BuiltInState(
    private val builtIn: TextRes = TextRes(ResourceIds.builtIn),
)
