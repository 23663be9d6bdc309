/*
 * Groups the color name labels, each a TextRes built from its own ResourceIds entry when no
 * argument is passed. All ten are private vals, so they are fixed at construction and cannot be
 * read from outside the class.
 */
package app.ui.text

import app.res.ResourceIds

class ColorLabels(
    private val cobalt: TextRes = TextRes(ResourceIds.colorCobalt),
    private val defaultLabel: TextRes = TextRes(ResourceIds.colorDefault),
    private val green: TextRes = TextRes(ResourceIds.colorGreen),
    private val navy: TextRes = TextRes(ResourceIds.colorNavy),
    private val olive: TextRes = TextRes(ResourceIds.colorOlive),
    private val orange: TextRes = TextRes(ResourceIds.colorOrange),
    private val pink: TextRes = TextRes(ResourceIds.colorPink),
    private val purple: TextRes = TextRes(ResourceIds.colorPurple),
    private val red: TextRes = TextRes(ResourceIds.colorRed),
    private val yellow: TextRes = TextRes(ResourceIds.colorYellow)
)
