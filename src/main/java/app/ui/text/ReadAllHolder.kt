/*
 * Holds a private read-all text resource, defaulting to ResourceIds.oF.
 */
package app.ui.text

import app.res.ResourceIds

class ReadAllHolder(
    private val readAll: TextRes =
        TextRes(
            id = ResourceIds.oF,
        ),
)
