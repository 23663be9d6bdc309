/*
 * Maps palette colour names, from black and cobalt through red, to TextRes labels. It also has a
 * default entry backed by its own resource.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * A call with no arguments builds all eight labels, and named arguments override single colours.
 */
class ColorPalette(
    val black: TextRes = TextRes(ResourceIds.colorBlack),
    val cobalt: TextRes = TextRes(ResourceIds.colorCobalt),
    val default: TextRes = TextRes(ResourceIds.colorDefault),
    val green: TextRes = TextRes(ResourceIds.colorGreen),
    val orange: TextRes = TextRes(ResourceIds.colorOrange),
    val pink: TextRes = TextRes(ResourceIds.colorPink),
    val purple: TextRes = TextRes(ResourceIds.colorPurple),
    val red: TextRes = TextRes(ResourceIds.colorRed)
)
