/*
 * Keeps separate Android and iOS text resources, each private and each replaceable through the
 * constructor.
 */
package app.ui.text

import app.res.ResourceIds

class PlatformLabels(
    private val android: TextRes =
        TextRes(
            id = ResourceIds.b9,
        ),
    private val ios: TextRes =
        TextRes(
            id = ResourceIds.c9,
        ),
)
