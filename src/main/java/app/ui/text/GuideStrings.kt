/*
 * Exposes four guide link labels as TextRes values, each built from a separate ResourceIds entry
 * by default.
 */
package app.ui.text

import app.res.ResourceIds

class GuideStrings(
	val featureGuide: TextRes = TextRes(ResourceIds.featureGuide),
	val setupGuide: TextRes = TextRes(ResourceIds.setupGuide),
	val trobuleshooting: TextRes = TextRes(ResourceIds.troubleshooting),
	val userGuide: TextRes = TextRes(ResourceIds.userGuide)
)
