/*
 * Holds a single name text, defaulting to the ResourceIds.nameStateName resource.
 */
package app.ui.text

import app.res.ResourceIds

class NameState(
    val name: TextRes = TextRes(ResourceIds.nameStateName)
)
