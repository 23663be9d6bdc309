/*
 * Groups the album, camera and remove labels, each built from its own ResourceIds entry by
 * default.
 */
package app.ui.text

import app.res.ResourceIds

class MediaActionStrings(
	val album: TextRes = TextRes(ResourceIds.album),
	val camera: TextRes = TextRes(ResourceIds.camera),
	val remove: TextRes = TextRes(ResourceIds.remove)
)
