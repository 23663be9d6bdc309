/*
 * Keeps two private description resources, the plain one and the V2 one, both built from defaults.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionPair(
    private val description: TextRes = TextRes(ResourceIds.descriptionPairDescription),
    private val descriptionV2: TextRes = TextRes(ResourceIds.descriptionPairDescriptionV2)
)
